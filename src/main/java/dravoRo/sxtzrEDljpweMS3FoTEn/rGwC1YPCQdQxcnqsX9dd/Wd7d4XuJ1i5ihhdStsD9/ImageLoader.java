/*
 * Renders a view into a bitmap through its drawing cache and saves bitmaps as JPEG files in a
 * fixed folder on external storage. After writing a file it asks the media scanner to index it so
 * that it shows in the gallery. The two methods are independent, but captureView's result can be
 * passed to saveBitmap.
 */
package dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存与截屏帮助类
 **/
public class ImageLoader {

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        boolean result = false;
        // mkdir creates only the last folder level, and the file name is the current time in
        // milliseconds.
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "baicai";
        File baicaiDir = new File(baseDir);
        //当前目录是否存在
        if (!baicaiDir.exists()) {
            //不存在创建目录
            baicaiDir.mkdir();
        }
        //保存当前截图
        String fileName = System.currentTimeMillis() + ".jpg";
        //新建保存截图文件
        File bitmapFile = new File(baicaiDir, fileName);
        try {
            //文件输出流
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            // Quality 60 trades size for detail. The result is compress's own success flag, and
            // any IOException turns it into false.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //屏幕截图添加相册
            Uri uri = Uri.fromFile(bitmapFile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 截屏
     */
    public static Bitmap captureView(View view) {
        // Unspecified measure specs let the view report its own preferred size before caching. The
        // returned bitmap belongs to the view's drawing cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
