// Stand-in for the game-center server (outside, not rebuilt): a small HTTP server on 127.0.0.1 that
// answers the app's protobuf requests from what its caller put in. Tests and the start run it.
package com.gp.server;

import com.google.protobuf.MessageLite;
import com.gp.proto.RechargeMessage.*;
import com.protocol.message.GameDetailMessage.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.endpoints.ServerUrls;

public class GameCenterServer {
    private final HttpServer server;
    private final Map<Long, GameDetailSoftData> games = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<RechargeChannel> channels = new CopyOnWriteArrayList<>();
    private final Map<String, List<Voucher>> vouchers = new ConcurrentHashMap<>();
    private final Map<String, UserInfoRes> users = new ConcurrentHashMap<>();
    /** Requests received, by path, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<GameCenterReq> comments = new CopyOnWriteArrayList<>();
    public final List<OrderReq> orders = new CopyOnWriteArrayList<>();
    private volatile OrderRes orderAnswer = OrderRes.newBuilder().setCode(10000).build();

    public GameCenterServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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

    public void addGame(GameDetailSoftData game) {
        games.put(game.getGameId(), game);
    }

    public void addChannel(int channelId, String name) {
        channels.add(RechargeChannel.newBuilder().setChannelId(channelId).setName(name).build());
    }

    public void setOrderAnswer(int code, int errorCode) {
        orderAnswer = OrderRes.newBuilder().setCode(code).setErrorCode(errorCode).build();
    }

    /** type 1 fruit-coin card, 2 cash voucher. */
    public void addVoucher(String login, int type, String name, float amount, String expireTime) {
        vouchers.computeIfAbsent(login + "/" + type, k -> new CopyOnWriteArrayList<>()).add(Voucher.newBuilder()
                .setName(name).setAmount(amount).setExpireTime(expireTime).build());
    }

    public void setBalance(String login, double balance, double rewardAmount) {
        users.put(login, UserInfoRes.newBuilder().setBalance(balance).setRewardAmount(rewardAmount).build());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        received.add(path);
        MessageLite reply = answer(path, exchange.getRequestBody().readAllBytes());
        byte[] out = reply == null ? new byte[0] : reply.toByteArray();
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private MessageLite answer(String path, byte[] body) throws IOException {
        GameCenterRes.Builder res = GameCenterRes.newBuilder();
        switch (path) {
            case "gpv3_game_list":
                return res.addAllSoftData(new ArrayList<>(games.values())).build();
            case "XXBaseAPI.php":
            case "gpv3_reservation_center": {
                GameCenterReq req = GameCenterReq.parseFrom(body);
                GameDetailSoftData game = games.get(req.getGameId());
                if (game == null) {
                    return res.setResult(1).build();
                }
                if (path.equals("XXBaseAPI.php")) {
                    return res.addSoftData(game).build();
                }
                GameDetailSoftData.Builder b = game.toBuilder();
                if (req.getType() == 1) {
                    b.setReservation(b.getReservation().toBuilder().setReserved(true));
                } else {
                    b.setWishInfo(b.getWishInfo().toBuilder().setWished(true));
                }
                addGame(b.build());
                return res.build();
            }
            case "gpv3_game_comment":
                comments.add(GameCenterReq.parseFrom(body));
                return res.build();
            case "XXPayCenter.php":
                return RechargeInitRes.newBuilder().setRechargeInfo(RechargeInfo.newBuilder().addAllChannel(channels)).build();
            case "paycenter":
                orders.add(OrderReq.parseFrom(body));
                return orderAnswer;
            case "userAccount.php":
                return users.getOrDefault(GameCenterReq.parseFrom(body).getLogin(), UserInfoRes.newBuilder().setResult(1).build());
            case "voucher_info": {
                VoucherListReq req = VoucherListReq.parseFrom(body);
                return VoucherListRes.newBuilder().addAllVoucher(vouchers.getOrDefault(req.getLogin() + "/" + req.getType(), List.of())).build();
            }
            default:
                return null;
        }
    }
}
