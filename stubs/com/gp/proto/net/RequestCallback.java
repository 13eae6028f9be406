// Stand-in for the network library (outside code): what a request tells its caller.
package com.gp.proto.net;

public interface RequestCallback {
    void onSuccess(NetResult result);

    void onProgress(int current, int total);

    void onFailure(NetResult result);
}
