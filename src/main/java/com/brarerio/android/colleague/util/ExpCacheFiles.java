/*
 * Stores JSON arrays as text files in the app's private files directory, reads them back and
 * deletes them by name. writeJsonArray writes the array and then a line break, and readJsonArray
 * reads only the first line, which works because JSONArray.toString without an indent puts
 * everything on one line. clearAllExpCaches deletes five fixed cache names.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.json.JSONArray;

public class ExpCacheFiles {

    /**
     * Returns null when the file is absent or unreadable or does not hold a JSON array; an empty
     * file yields a null line, which also fails parsing and returns null.
     */
    public static JSONArray readJsonArray(Activity activity, String filename) {
        File file = new File(activity.getFilesDir(), filename);
        if (file.exists()) {
            try {
                @SuppressWarnings("resource")
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        activity.openFileInput(filename)));
                String s = reader.readLine();
                reader.close();
                return new JSONArray(s);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static void clearAllExpCaches(Activity activity) {
        deleteCacheFile(activity, "work_exp_cache");
        deleteCacheFile(activity, "win_exp_cache");
        deleteCacheFile(activity, "project_exp_cache");
        deleteCacheFile(activity, "aboard_exp_cache");
        deleteCacheFile(activity, "train_exp_cache");
    }

    /**
     * Failures are printed, not thrown; MODE_PRIVATE replaces any earlier file with the same name.
     */
    public static void writeJsonArray(Activity activity, String path, JSONArray array) {
        try {
            FileOutputStream outputStream = activity.openFileOutput(path, Activity.MODE_PRIVATE);
            PrintWriter printWriter = new PrintWriter(outputStream);
            printWriter.println(array.toString());
            printWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deleting a file that does not exist has no effect.
     */
    public static void deleteCacheFile(Activity activity, String cacheName) {
        File file = new File(activity.getFilesDir(), cacheName);
        if (file != null) {
            file.delete();
        }
    }
}
