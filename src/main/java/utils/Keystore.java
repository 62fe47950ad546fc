/*
 * Wraps one private SharedPreferences file in a process-wide singleton that stores string and int
 * values by key. The first getInstance call builds it from the application context, and later
 * contexts are ignored. put and putInt write synchronously with commit, while clear and remove use
 * apply. The getters return fixed defaults for missing keys: null, "false", 0 or 6.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Keystore
{
    private static Keystore store;
    private SharedPreferences SP;
    private static String filename = "Keys";
    public static int theme = 1;

    private Keystore(Context context)
    {
        SP = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public static Keystore getInstance(Context context)
    {
        // The instance is created lazily on the first call, and this check is not synchronized.
        if (store == null) {
            store = new Keystore(context);
        }
        return store;
    }

    public void put(String key, String value)
    {
        SharedPreferences.Editor SPE = SP.edit();
        SPE.putString(key, value);
        SPE.commit();
    }

    public String get(String key)
    {
        return SP.getString(key, null);
    }

    public String getSound(String key)
    {
        return SP.getString(key, "false");
    }

    public int getInt(String key)
    {
        return SP.getInt(key, 0);
    }

    public int getGridInt(String key)
    {
        // A missing grid value defaults to 6, the smallest grid size in Constant.
        return SP.getInt(key, 6);
    }

    public void putInt(String key, int value)
    {
        SharedPreferences.Editor SPE = SP.edit();
        SPE.putInt(key, value);
        SPE.commit();
    }

    public void clear()
    {
        SharedPreferences.Editor SPE = SP.edit();
        SPE.clear();
        SPE.apply();
    }

    public void remove()
    {
        SharedPreferences.Editor SPE = SP.edit();
        // This deletes only an entry whose key is the file name "Keys", and the preferences file
        // itself remains.
        SPE.remove(filename);
        SPE.apply();
    }
}
