/*
 * Builds the picker screen in code: onCreate reads the ImageConfig from the intent, walks the
 * Pictures and DCIM folders recursively for image files, sorts them newest first and fills paths
 * with them after an optional camera entry. The grid adapter draws one cell per entry of paths, so
 * a grid position is an index into that list. Every tap goes through onPick. The camera entry
 * starts a capture whose saved result is fed back into onPick. Single-select returns one path at
 * once, cropped when config.crop is set, while multi-select toggles membership in chosen and
 * redraws. Results always leave through finishWith as a string list.
 */
package com.ralrorix.imagespickers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker screen: a grid of the pictures under the device's Pictures and DCIM folders (newest
 * first), with a camera cell first when asked for. A single-select tap returns that picture (cut to
 * the crop settings when given); in multi-select taps mark pictures and "完成" returns them.
 */
public class ImageSelectorActivity extends Activity {

    /**
     * Key under which ImageSelector.open stores the ImageConfig; onCreate reads it back by the
     * same name.
     */
    static final String EXTRA_CONFIG = "image_config";
    /**
     * Request code of the capture intent, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Entry placed in paths for the camera cell; onPick and getView recognise it with equals, so
     * it must never equal a real picture's absolute path.
     */
    private static final String CAMERA = "";

    /**
     * Set in onCreate before the grid exists; onPick, crop and the adapter all read it.
     */
    private ImageConfig config;
    /**
     * Grid contents in display order; adapter positions and click positions index this list
     * directly.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Paths marked in multi-select, in tap order, which is the order "完成" returns them in.
     */
    private final ArrayList<String> chosen = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        // Added before any file so the camera cell takes grid position 0.
        if (config.showCamera) {
            paths.add(CAMERA);
        }
        List<File> files = new ArrayList<>();
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        // Compares b to a, so later modification times come first: a file stamped 2000 ms sorts
        // before one stamped 1000 ms.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(this);
        title.setBackgroundColor(config.titleBgColor);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.addView(titleText("返回", v -> finish()));
        TextView name = titleText("选择图片", null);
        // Width 0 with weight 1 gives the title all leftover width, which pushes "完成" to the right
        // edge.
        title.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (config.multiSelect) {
            title.addView(titleText("完成", v -> finishWith(chosen)));
        }
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // Works because getItem and getView use the same index into paths.
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(paths.get(position)));
        // Height 0 with weight 1 gives the grid all the height left under the title row.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView titleText(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(17);
        // Padding is in pixels and text size in sp, so the bar's height varies with screen
        // density.
        view.setPadding(30, 30, 30, 30);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * A null folder, or one whose listFiles returns null, is skipped. Names are lower-cased first,
     * so "A.JPG" matches. Subfolders are searched as they come up in the listing.
     */
    private static void findImages(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) {
                findImages(f, out);
            } else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                    || n.endsWith(".gif") || n.endsWith(".bmp")) {
                out.add(f);
            }
        }
    }

    private void onPick(String path) {
        if (CAMERA.equals(path)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(config.crop ? crop(path) : path);
            finishWith(one);
        } else {
            // remove returns false when the path was not marked, so the first tap adds it and a
            // second tap on the same cell removes it. The redraw then shows or hides the tick.
            if (!chosen.remove(path)) {
                chosen.add(path);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /** The camera's picture is saved to the Pictures folder and then taken like a picked one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only the Bitmap in the "data" extra. A cancelled capture, or one without that
        // extra, leaves the grid unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getParcelableExtra("data") instanceof Bitmap) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // The file name takes the current time in milliseconds, so captures made at different
            // moments get distinct files.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            if (save((Bitmap) data.getParcelableExtra("data"), file)) {
                // Capture starts only from the camera cell, which sits at index 0, so index 1
                // shows the new picture first among the pictures. It is then handled like a tap.
                paths.add(1, file.getAbsolutePath());
                onPick(file.getAbsolutePath());
            }
        }
    }

    /**
     * Takes the largest centred region with ratio aspectX:aspectY and scales it to outputX by
     * outputY. Example: a 4000x3000 source at 1:1 gives 4000*1 > 3000*1, so w = 3000 and the cut
     * starts at x = 500, y = 0. The original path is returned if decoding or saving fails.
     */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (w * config.aspectY > h * config.aspectX) {
            w = h * config.aspectX / config.aspectY;
        } else {
            h = w * config.aspectY / config.aspectX;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        // Written to the app's cache directory, named by the current time in milliseconds.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        return save(Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true), file) ? file.getAbsolutePath() : path;
    }

    /**
     * Any exception, including a failure to open the file, yields false. try-with-resources closes
     * the stream either way. JPEG quality is 90.
     */
    private static boolean save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, result));
        finish();
    }

    /**
     * Builds a fresh cell on every call and ignores convertView, so notifyDataSetChanged redraws
     * each tick straight from chosen.
     */
    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A third of the grid width makes cells about square across three columns, for example
            // 1080 px gives 360. Before layout the width is 0, so 300 px is used instead.
            int size = parent.getWidth() / 3;
            String path = paths.get(position);
            FrameLayout cell = new FrameLayout(ImageSelectorActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
            if (CAMERA.equals(path)) {
                TextView camera = new TextView(ImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera);
                return cell;
            }
            ImageView image = new ImageView(ImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            // Loading is left to the app's ImageLoader from the config.
            config.loader.displayImage(ImageSelectorActivity.this, path, image);
            if (chosen.contains(path)) {
                TextView mark = new TextView(ImageSelectorActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                // A half-transparent overlay (alpha 0x80) with a centred tick marks a chosen
                // picture.
                mark.setBackgroundColor(0x8000A0FF);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark);
            }
            return cell;
        }
    }
}
