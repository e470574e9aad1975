package okhttp3.internal.platform;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the analytics events' backup file that sits beside the events file; null when there is none. */
public final class d {
    public static String b(Context context, String fileName, String backupFileName) {
        try (InputStream in = context.openFileInput(backupFileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
