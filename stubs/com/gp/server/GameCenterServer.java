// Stand-in for the game-center server (outside, not rebuilt): a small HTTP server on 127.0.0.1 that
// answers the app's protobuf requests from what its caller put in. Tests and the start run it.
package com.gp.server;

import com.google.protobuf.MessageLite;
import com.gp.proto.RechargeMessage;
import com.protocol.message.GameDetailMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ServerUrls;

public class GameCenterServer {
    private final HttpServer server;
    private final Map<Long, GameDetailMessage.GameDetailSoftData> games = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<RechargeMessage.RechargeChannel> channels = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<RechargeMessage.Voucher>> vouchers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, double[]> balances = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Requests received, by path, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    public final List<GameDetailMessage.GameCenterReq> comments = Collections.synchronizedList(new ArrayList<>());
    public final List<RechargeMessage.OrderReq> orders = Collections.synchronizedList(new ArrayList<>());
    private volatile int orderCode = 10000;
    private volatile int orderErrorCode;

    public GameCenterServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** Points the ServerUrls fields that the app requests at this server. */
    public void pointServerUrls() {
        ServerUrls.gameListUrl = url("gpv3_game_list");
        ServerUrls.baseApiUrl = url("XXBaseAPI.php");
        ServerUrls.reservationCenterUrl = url("gpv3_reservation_center");
        ServerUrls.gameCommentUrl = url("gpv3_game_comment");
        ServerUrls.payCenterApiUrl = url("XXPayCenter.php");
        ServerUrls.payCenterUrl = url("paycenter");
        ServerUrls.userAccountUrl = url("userAccount.php");
        ServerUrls.voucherInfoUrl = url("voucher_info");
    }

    public void addGame(GameDetailMessage.GameDetailSoftData game) {
        games.put(game.getGameId(), game);
    }

    public void addChannel(int channelId, String name) {
        channels.add(RechargeMessage.RechargeChannel.newBuilder().setChannelId(channelId).setName(name).build());
    }

    /** What the next orders are answered with. */
    public void setOrderAnswer(int code, int errorCode) {
        orderCode = code;
        orderErrorCode = errorCode;
    }

    /** type 1 fruit-coin card, 2 cash voucher. */
    public void addVoucher(String login, int type, String name, float amount, String expireTime) {
        vouchers.computeIfAbsent(login + "/" + type, k -> new ArrayList<>()).add(RechargeMessage.Voucher.newBuilder()
                .setName(name).setAmount(amount).setExpireTime(expireTime).build());
    }

    public void setBalance(String login, double balance, double rewardAmount) {
        balances.put(login, new double[]{balance, rewardAmount});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        received.add(path);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        MessageLite reply = answer(path, body);
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] out = reply.toByteArray();
        exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private MessageLite answer(String path, byte[] body) throws IOException {
        switch (path) {
            case "gpv3_game_list":
                return GameDetailMessage.GameCenterRes.newBuilder().addAllSoftData(new ArrayList<>(games.values())).build();
            case "XXBaseAPI.php": {
                GameDetailMessage.GameDetailSoftData game = games.get(GameDetailMessage.GameCenterReq.parseFrom(body).getGameId());
                GameDetailMessage.GameCenterRes.Builder res = GameDetailMessage.GameCenterRes.newBuilder();
                return game == null ? res.setResult(1).build() : res.addSoftData(game).build();
            }
            case "gpv3_reservation_center": {
                GameDetailMessage.GameCenterReq req = GameDetailMessage.GameCenterReq.parseFrom(body);
                GameDetailMessage.GameDetailSoftData game = games.get(req.getGameId());
                if (game == null) {
                    return GameDetailMessage.GameCenterRes.newBuilder().setResult(1).build();
                }
                GameDetailMessage.GameDetailSoftData.Builder b = game.toBuilder();
                if (req.getType() == 1) {
                    b.setReservation(b.getReservation().toBuilder().setReserved(true));
                } else {
                    b.setWishInfo(b.getWishInfo().toBuilder().setWished(true));
                }
                addGame(b.build());
                return GameDetailMessage.GameCenterRes.newBuilder().build();
            }
            case "gpv3_game_comment":
                comments.add(GameDetailMessage.GameCenterReq.parseFrom(body));
                return GameDetailMessage.GameCenterRes.newBuilder().build();
            case "XXPayCenter.php":
                return RechargeMessage.RechargeInitRes.newBuilder().setRechargeInfo(
                        RechargeMessage.RechargeInfo.newBuilder().addAllChannel(new ArrayList<>(channels))).build();
            case "paycenter":
                orders.add(RechargeMessage.OrderReq.parseFrom(body));
                return RechargeMessage.OrderRes.newBuilder().setCode(orderCode).setErrorCode(orderErrorCode).build();
            case "userAccount.php": {
                double[] b = balances.get(GameDetailMessage.GameCenterReq.parseFrom(body).getLogin());
                return b == null ? RechargeMessage.UserInfoRes.newBuilder().setResult(1).build()
                        : RechargeMessage.UserInfoRes.newBuilder().setBalance(b[0]).setRewardAmount(b[1]).build();
            }
            case "voucher_info": {
                RechargeMessage.VoucherListReq req = RechargeMessage.VoucherListReq.parseFrom(body);
                List<RechargeMessage.Voucher> list = vouchers.getOrDefault(req.getLogin() + "/" + req.getType(), Collections.emptyList());
                return RechargeMessage.VoucherListRes.newBuilder().addAllVoucher(new ArrayList<>(list)).build();
            }
            default:
                return null;
        }
    }
}
