/*
 * Part of the stand-in API server (see StubServer): reads its small JSON data files from
 * stubs/stubserver/data, or from the folder that the system property stubserver.data names.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Data {

    private final File dir;

    public Data() {
        dir = new File(System.getProperty("stubserver.data", "stubs/stubserver/data"));
    }

    /** The parsed content of data/<name>.json. */
    public JsonElement load(String name) {
        File file = new File(dir, name + ".json");
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in);
        } catch (IOException e) {
            throw new IllegalStateException("stub server data missing: " + file.getAbsolutePath(), e);
        }
    }
}
