/*
 * Writes the contents of a string buffer to a named file in the app's cache directory. It keeps no
 * state between calls.
 */
package com.pririlin.TheHighwayCode;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class WebSupport {


    public void createJsonFile(Context context, String filename, StringBuffer sb)  {
        // Writes the buffered JSON to a file in the cache directory, replacing any existing one.
        StringBuffer json = new StringBuffer ();

        String FILENAME = filename;
        FileOutputStream fs = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            json.append(sb);
            String path = context.getCacheDir().toString()+"/"+FILENAME;

            File file = new File(path);
            if(file.exists()){
                file.delete();
            }

            fs = new FileOutputStream(path);
            // With no charset given, OutputStreamWriter uses the platform default, which is UTF-8
            // on Android.
            outputStreamWriter = new OutputStreamWriter(fs);
            outputStreamWriter.write(json.toString());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Closing the writer first flushes its buffered characters into fs. The later close of
            // fs then finds it already closed, which FileOutputStream allows.
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.flush();
                    outputStreamWriter.close();
                } catch (IOException e1) {}
            }
            if (fs != null) {
                try {
                    fs.flush();
                    fs.close();
                } catch (IOException e1) {}
            }
        }
    }
}
