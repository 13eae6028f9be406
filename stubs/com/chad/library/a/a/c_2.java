// Stand-in for the list library (outside code): an entry of a list, telling its view type.
package com.chad.library.a.a;

public interface c_2 {
    int getItemType();
}
