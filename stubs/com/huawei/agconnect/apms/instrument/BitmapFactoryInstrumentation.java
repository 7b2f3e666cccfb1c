// Stand-in for Huawei AppGallery Connect APM's
// com.huawei.agconnect.apms.instrument.BitmapFactoryInstrumentation (not served by any registry):
// decodes through Android's BitmapFactory.
package com.huawei.agconnect.apms.instrument;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapFactoryInstrumentation {

    public static Bitmap decodeStream(InputStream input) {
        return BitmapFactory.decodeStream(input);
    }
}
