// Part of the backend stand-in (see ApiServer): the picture-post calls (feed, likes, follows, comments, uploads).
// Feeds page by lastId: the talks with a smaller id, newest first, PAGE at a time.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class FeedApi {
    static final int PAGE = 10;

    static void register(ApiServer s) {
        s.on("getTalkList", c -> {
            JSONObject me = c.userOrNull();
            JSONArray shielded = me == null ? new JSONArray() : me.getJSONArray("shielded");
            return page(c, me, c.str("lastId"), t -> !shielded.contains(t.getIntValue("id")));
        });
        s.on("getOneTalkList", c -> {
            String target = c.str("targetId");
            return page(c, c.userOrNull(), c.str("lastId"), t -> t.getString("userId").equals(target));
        });
        s.on("like", c -> {
            JSONObject talk = talk(c, "imageTalkId");
            JSONArray likes = talk.getJSONArray("likeUserIds");
            Integer me = c.user().getInteger("id");
            if (!likes.contains(me)) {
                likes.add(me);
                notify(c, talk, 2, "赞了你的图说");
            }
            return Map.of("likeNum", String.valueOf(likes.size()));
        });
        s.on("unlike", c -> {
            talk(c, "imageTalkId").getJSONArray("likeUserIds").remove(c.user().getInteger("id"));
            return null;
        });
        s.on("focus", c -> {
            JSONObject me = c.user();
            int target = c.num("focusUserId");
            if (c.db().user(target) == null || target == me.getIntValue("id")) {
                throw new ApiServer.ApiError("无法关注该用户");
            }
            if (!me.getJSONArray("focusIds").contains(target)) {
                me.getJSONArray("focusIds").add(target);
            }
            return null;
        });
        s.on("unfocused", c -> {
            c.user().getJSONArray("focusIds").remove((Integer) c.num("focusUserId"));
            return null;
        });
        s.on("shield", c -> {
            JSONArray shielded = c.user().getJSONArray("shielded");
            int id = talk(c, "id").getIntValue("id");
            if (!shielded.contains(id)) {
                shielded.add(id);
            }
            return null;
        });
        s.on("report", c -> {
            JSONObject report = new JSONObject();
            report.put("id", c.db().id());
            report.put("userId", c.user().getIntValue("id"));
            report.put("againstUserId", c.num("againstUserId"));
            report.put("cause", c.need("cause", "请选择举报原因！"));
            report.put("imageTalkId", c.str("imageTalkId"));
            report.put("createTime", System.currentTimeMillis());
            c.db().reports.add(report);
            return null;
        });
        s.on("deltalk", c -> {
            JSONObject talk = talk(c, "id");
            if (talk.getIntValue("userId") != c.user().getIntValue("id")) {
                throw new ApiServer.ApiError("只能删除自己的图说");
            }
            c.db().talks.remove(talk);
            c.db().comments.removeIf(m -> talk.get("id").equals(m.get("talkId")));
            return null;
        });
        s.on("talkPush", c -> {
            JSONObject talk = new JSONObject();
            talk.put("id", c.db().id());
            talk.put("userId", c.user().getIntValue("id"));
            talk.put("content", c.str("content"));
            JSONArray albums = new JSONArray();
            for (String url : String.valueOf(c.str("images")).split(",")) {
                if (!url.isEmpty() && !url.equals("null")) {
                    albums.add(url);
                }
            }
            talk.put("albums", albums);
            talk.put("createTime", System.currentTimeMillis());
            talk.put("dimension", c.str("dimension"));
            talk.put("longitude", c.str("longitude"));
            talk.put("position", c.str("position"));
            talk.put("likeUserIds", new JSONArray());
            talk.put("commentNum", 0);
            c.db().talks.add(talk);
            return null;
        });
        s.on("getTalkCommentList", c -> {
            int id = c.num("id");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : c.db().comments) {
                if (m.getIntValue("talkId") == id) {
                    all.add(0, m);
                }
            }
            int size = Math.max(1, c.num("pageSize")), from = Math.max(0, c.num("pageNumber") - 1) * size;
            JSONArray rows = new JSONArray();
            for (JSONObject m : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                JSONObject author = c.db().user(m.getIntValue("userId"));
                JSONObject row = new JSONObject();
                row.put("icon", c.url(author.getString("icon")));
                row.put("nickname", author.getString("nickname"));
                row.put("content", m.getString("content"));
                row.put("createTime", m.getString("createTime"));
                rows.add(row);
            }
            return Map.of("talkList", rows);
        });
        s.on("comments", c -> {
            JSONObject talk = talk(c, "id");
            JSONObject comment = new JSONObject();
            comment.put("id", c.db().id());
            comment.put("talkId", talk.getIntValue("id"));
            comment.put("userId", c.user().getIntValue("id"));
            comment.put("content", c.need("content", "评论内容不能为空！"));
            comment.put("createTime", System.currentTimeMillis());
            c.db().comments.add(comment);
            talk.put("commentNum", talk.getIntValue("commentNum") + 1);
            notify(c, talk, 1, comment.getString("content"));
            return null;
        });
        // A store review is left on the order evaluated (OrderApi: status 4 → 5), where GroupApi reads it.
        s.on("submitComment", c -> {
            JSONObject order = OrderApi.order(c, 4, "该订单不能评价");
            int star = c.num("star");
            if (star < 1 || star > 5) {
                throw new ApiServer.ApiError("请给商家打分");
            }
            order.put("star", star);
            order.put("context", c.need("context", "评论内容不能为空！"));
            order.put("like", c.num("like"));
            order.put("commentMarks", c.str("commentMarks"));
            order.put("commentTime", System.currentTimeMillis());
            order.put("status", 5);
            return null;
        });
        s.on("uploadFile", c -> {
            if (c.file == null) {
                throw new ApiServer.ApiError("请选择文件");
            }
            String name = c.fileName == null ? "" : c.fileName;
            return store(c, c.file, name.contains(".") ? name.substring(name.lastIndexOf('.')) : ext(c.file));
        });
        s.on("image", c -> {
            String base = c.need("baseStr", "请选择图片");
            byte[] bytes = Base64.getMimeDecoder().decode(base.substring(base.indexOf(',') + 1));
            return store(c, bytes, ext(bytes));
        });
    }

    /** A comment (1) or like (2) message to the talk's author, as ProfileApi reads db.messages. */
    private static void notify(Call c, JSONObject talk, int category, String text) {
        int from = c.user().getIntValue("id");
        if (talk.getIntValue("userId") != from) {
            c.db().messages.add(new JSONObject().fluentPut("id", c.db().id()).fluentPut("userId", talk.getIntValue("userId"))
                    .fluentPut("category", category).fluentPut("createTime", System.currentTimeMillis())
                    .fluentPut("fromUserId", from).fluentPut("talkId", talk.getIntValue("id")).fluentPut("comments", text));
        }
    }

    private static Map<String, String> store(Call c, byte[] bytes, String ext) {
        String name = "upload_" + c.db().id() + ext.toLowerCase();
        c.db().files.put(name, bytes);
        return Map.of("image", c.url(name));
    }

    private static String ext(byte[] b) {
        if (b.length > 3 && (b[0] & 0xFF) == 0x89 && b[1] == 'P') return ".png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return ".gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return ".webp";
        return ".jpg";
    }

    private static JSONObject talk(Call c, String key) {
        JSONObject talk = Db.find(c.db().talks, "id", c.str(key));
        if (talk == null) {
            throw new ApiServer.ApiError("该图说已删除");
        }
        return talk;
    }

    /** One page of the talks that pass the filter, older than lastId, newest first, as the requester sees them. */
    private static Map<String, Object> page(Call c, JSONObject me, String lastId, Predicate<JSONObject> filter) {
        int before = lastId == null || lastId.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(lastId);
        List<JSONObject> talks = new ArrayList<>(c.db().talks);
        talks.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        JSONArray rows = new JSONArray();
        for (JSONObject t : talks) {
            if (rows.size() < PAGE && t.getIntValue("id") < before && filter.test(t)) {
                rows.add(view(c, me, t));
            }
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("talkList", rows);
        return answer;
    }

    private static JSONObject view(Call c, JSONObject me, JSONObject t) {
        JSONObject row = new JSONObject(new HashMap<>(t));
        JSONObject author = c.db().user(t.getIntValue("userId"));
        row.remove("likeUserIds");
        row.put("nickname", ProfileApi.name(me, author));
        row.put("icon", c.url(author.getString("icon")));
        row.put("likeNum", t.getJSONArray("likeUserIds").size());
        row.put("isLike", me != null && t.getJSONArray("likeUserIds").contains(me.getInteger("id")));
        row.put("isFocus", me != null && me.getJSONArray("focusIds").contains(t.getInteger("userId")));
        row.put("createTime", t.getString("createTime"));
        row.put("commentNum", t.getIntValue("commentNum"));
        if (!t.containsKey("albums")) {
            row.put("albums", new JSONArray());
        }
        Double distance = distance(c.str("dimension"), c.str("longitude"), t.getString("dimension"), t.getString("longitude"));
        row.put("distance", distance == null ? null : String.valueOf(Math.round(distance)));
        return row;
    }

    /** Metres between two points (haversine), or null when either is unknown. */
    static Double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
            double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }
}
