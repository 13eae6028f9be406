// Stand-in for the list library (outside code): the page-state listener.
package com.chad.library.a.a.d;

public class b_2 {
    /** Told the state that was tapped (3 no network, 4 failed). */
    public interface a_2 {
        void a(int currentState);
    }
}
