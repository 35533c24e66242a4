/*
 * Shows the image behind the content Uri passed in the intent extra "uri". onCreate reads that
 * content twice. First, decodeBitmap copies it fully into memory and decodes it into mBitmap. Then
 * Glide loads the same Uri into the ImageView.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brimevik.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropImagesView extends AppCompatActivity {
ImageView cropImageView;
Activity activity;
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimageview);
        activity = this;
        cropImageView = findViewById(R.id.cropImageView);
        uri = getIntent().getParcelableExtra("uri");

        try {

            // If openInputStream throws FileNotFoundException, the Glide load below is skipped as
            // well, and the view stays empty.
            mBitmap = decodeBitmap(activity.getContentResolver().openInputStream(uri));
            Glide.with(activity).load(uri).into(cropImageView);



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    Bitmap mBitmap;
    private Bitmap decodeBitmap(InputStream inputStream)
    {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream baos1 = null;
        ByteArrayInputStream stream=null;
        try
        {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            // read returns -1 at the end of the stream. A 10,000-byte image is therefore copied in
            // chunks of 4096, 4096 and 1808 bytes.
            while ((n = inputStream.read(buffer)) > -1) {
                baos.write(buffer, 0, n);
            }
            baos.flush();
            baos1 = new ByteArrayInputStream(baos.toByteArray());
            stream= new ByteArrayInputStream(baos.toByteArray());
            // decodeStream returns null for data it cannot decode. Any exception during copying
            // also leaves bitmap null.
            bitmap= BitmapFactory.decodeStream(stream, null, null);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                if(baos1 != null)
                    baos1.close();
                if(stream != null)
                    stream.close();
                // The source stream is closed here even when reading failed, so callers must not
                // reuse it.
                if(inputStream != null)
                    inputStream.close();
            }
            catch(IOException ex)
            {

                ex.printStackTrace();
            }
        }
        return bitmap;
    }
}
