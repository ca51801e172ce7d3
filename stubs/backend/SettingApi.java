// Part of the backend stand-in (see ApiServer): the settings calls (feedback, real name).
// Real name: saveRealNameInfo checks (and uses up) the SMS code of msgType "05" and keeps userName, idCard, faceImg (ID
// card front) and bankImg (ID card back) on the user. The stand-in has no reviewer, so the user is verified at once:
// status 2, which lets the partner row and group buying through (1, "资料审核中", is never set here).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class SettingApi {
    static void register(ApiServer s) {
        s.on("feedback", c -> {
            JSONObject user = c.user();
            JSONObject feedback = new JSONObject();
            feedback.put("id", c.db().id());
            feedback.put("userId", user.getIntValue("id"));
            feedback.put("context", c.need("context", "请输入反馈内容！"));
            JSONArray images = new JSONArray();
            for (String url : String.valueOf(c.str("imageUrls")).split(",")) {
                if (!url.isEmpty() && !"null".equals(url)) {
                    images.add(url);
                }
            }
            feedback.put("imageUrls", images);
            feedback.put("createTime", System.currentTimeMillis());
            c.db().feedbacks.add(feedback);
            return null;
        });
        s.on("saveRealNameInfo", c -> {
            JSONObject user = c.user();
            String[] keys = {"userName", "idCard", "faceImg", "bankImg"};
            String[] missing = {"请输入真实姓名！", "请输入身份证号！", "请上传身份证照片！", "请上传身份证照片！"};
            for (int i = 0; i < keys.length; i++) {
                c.need(keys[i], missing[i]);
            }
            String key = c.need("mobile", "请输入手机号！") + ":05";
            String code = c.db().codes.get(key);
            if (code == null || !code.equals(c.str("verifyCode"))) {
                throw new ApiServer.ApiError("验证码错误");
            }
            c.db().codes.remove(key);
            for (String k : keys) {
                user.put(k, c.str(k));
            }
            user.put("status", 2);
            return null;
        });
        s.on("realNameInfo", c -> {
            c.user();
            JSONObject user = c.db().user(c.num("userId"));
            if (user == null || user.getString("idCard") == null) {
                throw new ApiServer.ApiError("未实名认证");
            }
            JSONObject answer = new JSONObject();
            answer.put("idCard", c.encrypt(user.getString("idCard")));
            answer.put("userName", c.encrypt(user.getString("userName")));
            return answer;
        });
    }
}
