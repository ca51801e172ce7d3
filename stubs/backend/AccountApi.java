// Part of the backend stand-in (see ApiServer): the account calls (sign-in, codes, passwords, the user).
// Users signed in by QQ/WeChat keep their openId under "qqOpenId" / "wechatOpenId"; a real name saved on the record
// as "userName" is answered by myMain and getUserInfo.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

class AccountApi {
    static void register(ApiServer s) {
        Random random = new Random();
        // mobile + ":" + msgType of the codes that getCheckMsg accepted: leave to set a new password
        Set<String> checked = new HashSet<>();

        s.on("sendMsg", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            c.db().codes.put(mobile + ":" + c.str("msgType"), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        s.on("getCheckMsg", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            checkCode(c, mobile, c.str("msgType"));
            checked.add(mobile + ":" + c.str("msgType"));
            return null;
        });
        s.on("getCheckPhone", c -> {
            free(c, c.need("mobile", "请输入手机号"));
            return null;
        });
        s.on("userRegister", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            free(c, mobile);
            checkCode(c, mobile, "01");
            JSONObject user = c.db().newUser(mobile, c.need("password", "请输入密码"));
            c.db().signIn(user);
            return answer(c, user);
        });
        s.on("login", c -> {
            JSONObject user = Db.find(c.db().users, "mobile", c.need("mobile", "请输入手机号"));
            if (user == null) {
                throw new ApiServer.ApiError("该手机号未注册");
            }
            if ("01".equals(c.str("loginType"))) {
                checkCode(c, user.getString("mobile"), "02");
            } else if (!Objects.equals(user.getString("password"), c.str("password"))) {
                throw new ApiServer.ApiError("密码错误");
            }
            c.db().signIn(user);
            return answer(c, user);
        });
        s.on("thirdlogin", c -> {
            String key = c.need("third", "登录方式错误") + "OpenId";
            String openId = c.need("openId", "授权失败");
            JSONObject user = Db.find(c.db().users, key, openId);
            if (user == null) {
                user = c.db().newUser(null, null);
                user.put(key, openId);
                user.put("nickname", c.str("name"));
                user.put("icon", c.str("iconurl"));
                user.put("sex", "男".equals(c.str("gender")) ? 1 : 2);
            }
            c.db().signIn(user);
            return answer(c, user);
        });
        s.on("passwordUpdate", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            JSONObject user = Db.find(c.db().users, "mobile", mobile);
            if (user == null) {
                throw new ApiServer.ApiError("该手机号未注册");
            }
            if (user != c.userOrNull() && !checked.remove(mobile + ":03")) {
                throw new ApiServer.ApiError("请先验证手机号");
            }
            user.put("password", c.need("password", "请输入密码"));
            return null;
        });
        s.on("checkPassword", c -> {
            if (!Objects.equals(c.user().getString("password"), c.str("password"))) {
                throw new ApiServer.ApiError("密码错误");
            }
            return null;
        });
        s.on("getUserInfo", c -> answer(c, c.user()));
        s.on("myMain", c -> {
            JSONObject user = c.body.containsKey("userId") ? c.db().user(c.num("userId")) : c.user();
            if (user == null) {
                throw new ApiServer.ApiError("用户不存在");
            }
            int id = user.getIntValue("id");
            JSONObject main = new JSONObject();
            main.put("fansNum", c.db().users.stream().filter(u -> u.getJSONArray("focusIds").contains(id)).count());
            main.put("focusNum", user.getJSONArray("focusIds").size());
            main.put("imageTalkNum", c.db().talks.stream().filter(t -> t.getIntValue("userId") == id).count());
            long now = System.currentTimeMillis();
            main.put("voucherNum", c.db().vouchers.stream().filter(v -> v.getIntValue("userId") == id
                    && v.getLongValue("expiryDate") > now
                    && Db.find(c.db().orders, "voucherId", v.get("id")) == null).count());
            JSONObject info = new JSONObject();
            for (String key : new String[]{"id", "nickname", "userAccount", "icon", "integral", "status",
                    "partnerStatus", "sex", "mobile", "userName"}) {
                info.put(key, user.get(key));
            }
            main.put("userInfo", info);
            return main;
        });
        s.on("bindThird", c -> {
            JSONObject user = c.user();
            String mobile = c.str("mobile");
            if (mobile != null) {
                JSONObject holder = Db.find(c.db().users, "mobile", mobile);
                if (holder != null && holder != user) {
                    throw new ApiServer.ApiError("该手机号已绑定其他账号");
                }
                checkCode(c, mobile, "04");
                user.put("mobile", mobile);
            }
            String openId = c.str("openId");
            if (openId != null) {
                String key = c.need("third", "绑定类型错误") + "OpenId";
                JSONObject holder = Db.find(c.db().users, key, openId);
                if (holder != null && holder != user) {
                    throw new ApiServer.ApiError("该账号已绑定其他用户");
                }
                user.put(key, openId);
            }
            return null;
        });
        s.on("nickname", c -> {
            JSONObject user = c.body.containsKey("userId") ? c.db().user(c.num("userId"))
                    : Db.find(c.db().users, "mobile", c.str("mobile"));
            if (user == null) {
                throw new ApiServer.ApiError("用户不存在");
            }
            user.put("nickname", c.need("nickname", "请输入昵称"));
            return null;
        });
        s.on("uploadIcon", c -> {
            JSONObject user = c.user();
            String name = "icon" + c.db().id() + ".jpg";
            c.db().files.put(name, Base64.getMimeDecoder().decode(c.need("baseStr", "请选择头像")));
            user.put("icon", c.url(name));
            return null;
        });
    }

    /** The code last sent to the mobile for this use; it is used up once accepted. */
    private static void checkCode(Call c, String mobile, String msgType) {
        String code = c.db().codes.get(mobile + ":" + msgType);
        if (code == null || !code.equals(c.str("verifyCode"))) {
            throw new ApiServer.ApiError("验证码错误");
        }
        c.db().codes.remove(mobile + ":" + msgType);
    }

    private static void free(Call c, String mobile) {
        if (Db.find(c.db().users, "mobile", mobile) != null) {
            throw new ApiServer.ApiError("该手机号已注册");
        }
    }

    /** The User bean: mobile and userName encrypted as the app decrypts them, sex as a String. */
    private static JSONObject answer(Call c, JSONObject user) {
        JSONObject out = new JSONObject();
        out.put("id", user.get("id"));
        out.put("token", user.get("token"));
        out.put("mobile", c.encrypt(user.getString("mobile")));
        out.put("userName", c.encrypt(user.getString("userName")));
        out.put("sex", user.getString("sex"));
        return out;
    }
}
