/*
 * Part of the stand-in API server (see StubServer): switches, the agency's functions and default
 * exam, the statistics that CountServer reports, the update check and the start-up page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SystemApi {

    private SystemApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "/v1/systemctl/SystemctlVersionSwitch", call -> call.store.switches());
        server.route("GET", "/v1/privilege/function/opendagencyfunction", call -> functions(call));
        // The user's own rights: the agency's functions, as long as the token is valid.
        server.route("GET", "/v1/privilege/userauth/userloginauth", call -> {
            call.user();
            return functions(call);
        });
        server.route("GET", "/v1/agency/appTree/?", call -> system(call).getAsJsonObject("appTree"));
        server.route("POST", "/v1/report/BuriedPoint/buriedPoint", call -> {
            Store.User user = call.user();
            user.taps.merge(String.valueOf(call.param("buriedPointCode")), 1, Integer::sum);
            return "SUCCESS";
        });
        // No newer version and no start-up media unless the data files offer one.
        // What a test offered (UpdateApi.offerUpdate / offerStartupPage), else the data file's.
        server.route("GET", "/v1/update/UpdateAppVersionInfo/appUpdate", call -> UpdateApi.update(server, call, nullable(system(call), "update")));
        server.route("GET", "/v1/update/UpdateStartupPage/one", call -> UpdateApi.startupPage(server, call, nullable(system(call), "startupPage")));
    }

    private static JsonObject system(StubServer.Call call) {
        return call.store.data.load("system").getAsJsonObject();
    }

    private static Object nullable(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key) : null;
    }

    private static JsonArray functions(StubServer.Call call) {
        JsonArray functions = system(call).getAsJsonArray("functions");
        for (com.google.gson.JsonElement e : functions) {
            String status = call.store.functionStatus.get(e.getAsJsonObject().get("functionName").getAsString());
            if (status != null) {
                e.getAsJsonObject().addProperty("authStatus", status);
            }
        }
        return functions;
    }
}
