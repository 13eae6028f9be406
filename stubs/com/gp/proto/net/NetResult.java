// Stand-in for the network library (outside code): one reply.
package com.gp.proto.net;

public class NetResult {
    /** The HTTP status, or -1 when no reply came. */
    public int state;
    public Object data;
    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
