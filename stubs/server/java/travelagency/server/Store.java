/**
 * Stand-in for the TravelAgency V1 server's back end (part of the stand-in API server): users,
 * tokens, SMS codes, orders, sub-accounts, banners, versions and settings, held in memory, seeded
 * from data.json and changed only by requests. Every answer is computed from this state and the
 * request. Its SMS gateway is a plain stand-in that writes each code to the server log.
 */
package travelagency.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.crypto.Cipher;

class Store {

    /**
     * A refused request: the HTTP status and the ResultBean Code and Message to answer.
     */
    static class Refusal extends RuntimeException {
        final int status;
        final int code;

        Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final File dir;
    private final String filesUrl;
    private final Consumer<String> log;
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    /** token -> {user, expiry in epoch ms} */
    private final Map<String, Object[]> tokens = new HashMap<>();
    /** phone -> last SMS code sent */
    private final Map<String, String> codes = new HashMap<>();
    /** JPush RegisterId -> "UserName UUID" */
    private final Map<String, String> pushBindings = new HashMap<>();

    Store(File dir, String filesUrl, Consumer<String> log) throws Exception {
        this.dir = dir;
        this.filesUrl = filesUrl;
        this.log = log;
        String pem = new String(Files.readAllBytes(new File(dir, "private_key.pem").toPath()), StandardCharsets.US_ASCII);
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        seed();
    }

    /**
     * Drops all state and loads it again from data.json.
     */
    void seed() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        codes.clear();
        pushBindings.clear();
    }

    JsonObject version() {
        return data.getAsJsonObject("Version");
    }

    /**
     * Answers one API call ("METHOD route", route relative to the base URL) with a whole ResultBean.
     */
    JsonObject answer(String call, String token, Map<String, String> params, JsonObject json) {
        if (call.startsWith("GET MobileSettingConfig/Get/")) {
            String key = call.substring("GET MobileSettingConfig/Get/".length());
            for (JsonElement setting : data.getAsJsonArray("Settings")) {
                if (key.equals(str(setting, "KeyName"))) {
                    return ok("成功", setting);
                }
            }
            throw new Refusal(200, 1, "配置不存在");
        }
        switch (call) {
            case "GET PictureManage/QueryLaunchPage":
                return ok("成功", withUrls(data.getAsJsonObject("LaunchPage"), "PicUrl"));
            case "POST PictureManage/QueryBanners": {
                List<JsonObject> banners = new ArrayList<>();
                for (JsonElement banner : data.getAsJsonArray("Banners")) {
                    banners.add(withUrls(banner.getAsJsonObject(), "PicUrl"));
                }
                banners.sort((a, b) -> a.get("Sort").getAsInt() - b.get("Sort").getAsInt());
                return ok("成功", array(banners));
            }
            case "GET Auth/GetToken": {
                JsonObject user = find("UserName", params.get("UserName"));
                String password = decrypt(params.get("Password"));
                if (user == null || password == null || !password.equals(str(user, "Password"))) {
                    throw new Refusal(200, 1, "用户名或密码错误");
                }
                return ok("登录成功", newToken(user, params.get("Uuid")));
            }
            case "POST Auth/CreateAuthCode": {
                String phone = str(json, "PhoneNumber");
                if (find("PhoneNumber", phone) == null) {
                    throw new Refusal(200, 1, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                log.accept("SMS to " + phone + ": your code is " + code);
                return ok("验证码已发送", null);
            }
            case "POST Auth/LoginByPhone": {
                String phone = checkCode(json);
                codes.remove(phone);
                return ok("登录成功", newToken(find("PhoneNumber", phone), str(json, "Uuid")));
            }
            case "POST Auth/VerifyAuthCode":
                checkCode(json);
                return ok("验证成功", null);
            case "POST Auth/ForgetPassword": {
                String phone = checkCode(json);
                String password = decrypt(str(json, "NewPassword"));
                if (password == null || password.isEmpty() || !password.equals(decrypt(str(json, "ConfirmPassword")))) {
                    throw new Refusal(200, 1, "两次输入的密码不一致");
                }
                JsonObject user = find("PhoneNumber", phone);
                user.addProperty("Password", password);
                codes.remove(phone);
                log.accept("Password changed for " + str(user, "UserName"));
                return ok("密码修改成功", null);
            }
            case "GET AgencyUsers/UserInfo": {
                JsonObject info = pick(user(token), "AgencyId", "AgencyName", "City", "IsMainAgencyUser", "PhoneNumber",
                        "Province", "UserId", "UserName", "PermissionedParks", "Roles", "Permissions");
                info.addProperty("Token", token);
                info.addProperty("ExpiresIn", (Long) tokens.get(token)[1] - System.currentTimeMillis());
                return ok("成功", info);
            }
            case "POST TicketOrders/Order/Query": {
                JsonElement userId = user(token).get("UserId");
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement order : data.getAsJsonArray("Orders")) {
                    if (userId.equals(order.getAsJsonObject().get("UserId"))) {
                        JsonObject copy = order.getAsJsonObject().deepCopy();
                        copy.remove("UserId");
                        orders.add(copy);
                    }
                }
                orders.sort((a, b) -> str(b, "OrderTime").compareTo(str(a, "OrderTime")));
                int size = json.has("PageSize") ? json.get("PageSize").getAsInt() : 10;
                int from = Math.max(0, (json.has("PageIndex") ? json.get("PageIndex").getAsInt() : 1) - 1) * size;
                return ok("成功", array(orders.subList(Math.min(from, orders.size()), Math.min(from + size, orders.size()))));
            }
            case "POST VersionChecks/LastUpdate":
                return ok("成功", withUrls(version(), "AndroidUpdateFileUrl", "H5UpdateFileUrl"));
            case "POST JPushBindUser/Update": {
                String who = str(user(token), "UserName") + " " + str(json, "UUID");
                pushBindings.put(str(json, "RegisterId"), who);
                log.accept("JPush bound: RegisterId " + str(json, "RegisterId") + " -> " + who);
                return ok("绑定成功", null);
            }
            case "POST AgencyUsers/SubAccountList": {
                List<JsonObject> subs = new ArrayList<>();
                for (JsonObject sub : subAccounts(user(token))) {
                    subs.add(pick(sub, "Id", "UserId", "Name", "PhoneNumber", "UserName", "Roles"));
                }
                return ok("成功", array(subs));
            }
            case "POST AgencyUsers/SubAccount/Delete":
                for (JsonObject sub : subAccounts(user(token))) {
                    if (String.valueOf(sub.get("UserId")).equals(params.get("AgencyUserId"))) {
                        data.getAsJsonArray("Users").remove(sub);
                        tokens.values().removeIf(t -> t[0] == sub);
                        log.accept("Sub-account deleted: " + str(sub, "UserName"));
                        return ok("删除成功", null);
                    }
                }
                throw new Refusal(200, 1, "子账号不存在");
            default:
                throw new Refusal(404, 404, "Not Found");
        }
    }

    /**
     * The user of a known, unexpired token; anything else is answered with HTTP 401.
     */
    private JsonObject user(String token) {
        Object[] entry = tokens.get(token);
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            throw new Refusal(401, 401, "登录已失效，请重新登录");
        }
        return (JsonObject) entry[0];
    }

    private JsonObject newToken(JsonObject user, String uuid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long lifetime = data.get("TokenLifetimeMs").getAsLong();
        tokens.put(token, new Object[]{user, System.currentTimeMillis() + lifetime});
        log.accept("Token issued to " + str(user, "UserName") + " (device " + uuid + ")");
        JsonObject entity = new JsonObject();
        entity.addProperty("Token", token);
        entity.addProperty("ExpiresIn", lifetime);
        return entity;
    }

    /**
     * Checks the encrypted AuthCode against the last code sent to PhoneNumber and returns the phone.
     */
    private String checkCode(JsonObject json) {
        String phone = str(json, "PhoneNumber");
        String code = decrypt(str(json, "AuthCode"));
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Refusal(200, 1, "验证码错误");
        }
        return phone;
    }

    /**
     * The sub-accounts of a main user: the other users of the agency. Others may not manage any.
     */
    private List<JsonObject> subAccounts(JsonObject main) {
        if (!main.get("IsMainAgencyUser").getAsBoolean()) {
            throw new Refusal(200, 1, "只有主账号可以管理子账号");
        }
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement user : data.getAsJsonArray("Users")) {
            if (user.getAsJsonObject().get("AgencyId").equals(main.get("AgencyId")) && user != main) {
                subs.add(user.getAsJsonObject());
            }
        }
        return subs;
    }

    /**
     * RSA/PKCS#1 decryption of the Base64 the app's RsaUtils makes; null if it does not decrypt.
     */
    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject find(String field, String value) {
        for (JsonElement user : data.getAsJsonArray("Users")) {
            if (value != null && value.equals(str(user, field))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A copy whose named file fields are URLs of files this server serves.
     */
    private JsonObject withUrls(JsonObject source, String... fields) {
        JsonObject copy = source.deepCopy();
        for (String field : fields) {
            copy.addProperty(field, filesUrl + str(source, field));
        }
        return copy;
    }

    private static JsonObject pick(JsonObject source, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, source.get(field));
        }
        return copy;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static String str(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("Code", code);
        result.addProperty("Message", message);
        result.add("Data", data);
        return result;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return result(0, message, data);
    }
}
