// Stand-in for the list library (outside code): the page-state listener.
package com.chad.library.a.a.d;

public class b_2 {
    public interface a_2 {
        void a(int currentState);
    }
}
