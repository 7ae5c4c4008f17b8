// The stand-in host's data pack: the data/ files on the class path.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class DataFiles {
    public static Optional<JsonObject> read(String folder, ResourceLocation id) {
        String file = "data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json";
        try (InputStream in = DataFiles.class.getClassLoader().getResourceAsStream(file)) {
            return in == null ? Optional.empty() : Optional.of(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
