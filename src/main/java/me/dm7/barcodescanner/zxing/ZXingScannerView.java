/*
 * Decodes barcodes from camera preview frames with a ZXing MultiFormatReader limited to a chosen
 * set of formats, and hands the first hit to a registered ResultHandler on the main thread. Each
 * frame goes through onPreviewFrame: it reads the preview size, rotates the data and swaps
 * dimensions in portrait, and crops to the framing rect through buildLuminanceSource. It then
 * tries a normal decode and an inverted one. On a miss it asks the camera for one more frame. On a
 * hit it clears resultHandler and stops the preview. The reader is rebuilt by initReader from
 * getFormats, so format changes apply to later frames.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.DisplayUtils;

public class ZXingScannerView extends me.dm7.barcodescanner.core.BarcodeScannerView {
    private static final String TAG        = "ZXingScannerView";
    /**
     * Default format list, used whenever formats is null; it is filled once in the static
     * initializer below.
     */
    public static final List<BarcodeFormat> SUPPORTED_FORMATS;
    /**
     * Replaced as a whole by initReader and reset after every decode attempt, so no decode state
     * carries over between frames.
     */
    public               MultiFormatReader   reader;
    /**
     * Null means the default SUPPORTED_FORMATS list is used.
     */
    public               List<BarcodeFormat> formats;
    /**
     * Acts as a gate: while null, every frame returns at once, and a successful decode sets it
     * back to null.
     */
    public               ResultHandler       resultHandler;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /**
     * Builds the reader right after the base view so a reader for the default formats exists
     * before any frame arrives.
     */
    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initReader();
    }

    public Collection<BarcodeFormat> getFormats() {
        return formats == null ? SUPPORTED_FORMATS : formats;
    }

    /**
     * Returns null when getFramingRectInPreview gives no rect or the crop cannot be built from the data. The caller then
     * skips decoding for this frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }

        PlanarYUVLuminanceSource source = null;

        try {
            // The crop is in preview coordinates, and the last argument asks for no horizontal
            // mirroring; for a 640x480 frame with rect left 100, top 50, size 400x300, the source
            // covers columns 100–499 and rows 50–349. A crop that runs past width or height makes
            // the constructor throw, which leaves source null.
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        } catch (Exception e) {}

        return source;
    }

    /**
     * A fresh reader is built each time, so the POSSIBLE_FORMATS hint always matches the current
     * getFormats result.
     */
    public final void initReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());

        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Returning here skips setOneShotPreviewCallback, so without a handler this path asks for
        // no further frames.
        if(resultHandler == null) {
            return;
        }

        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;

            // Rotate the preview frame data if the device is in portrait mode
            if (DisplayUtils.getScreenOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
                // For a quarter or three-quarter turn the frame's axes swap, e.g. a 640x480
                // preview becomes width 480, height 640, so the crop below uses the rotated
                // dimensions.
                int rotationCount = getRotationCount();
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
                data = getRotatedData(data, camera);
            }

            Result rawResult = null;
            PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
            if (source != null) {
                // HybridBinarizer turns the cropped luminance into the black-and-white bitmap the
                // reader works on.
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // These exceptions only mean this attempt found nothing; rawResult stays null
                    // and the inverted attempt follows.
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } catch (NullPointerException npe) {
                    // continue
                } catch (ArrayIndexOutOfBoundsException aoe) {
                    // continue
                } finally {
                    // Reset runs whether or not decoding succeeded, so the second attempt and
                    // later frames start from a clean reader.
                    reader.reset();
                }

                // Second attempt on source.invert(). Only NotFoundException is caught here; anything
                // else goes to the outer catch.
                if (rawResult == null) {
                    // Inverting luminance gives a chance to read codes printed light on a dark
                    // background.
                    LuminanceSource invertedSource = source.invert();
                    bitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        rawResult = reader.decodeWithState(bitmap);
                    } catch (NotFoundException nfe) {
                        // continue
                    } finally {
                        reader.reset();
                    }
                }
            }

            if (rawResult != null) {
                final Result finalRawResult = rawResult;
                // The result is posted to the main looper so that stopping the preview and calling
                // the handler happen on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Set the result handler to null to discard subsequent calls to
                        // onPreviewFrame.
                        ResultHandler tmpResultHandler = resultHandler;
                        // Cleared before stopCameraPreview() and delivery so frames still in flight return early
                        // and the result is delivered only once.
                        resultHandler = null;

                        stopCameraPreview();
                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            } else {
                // No result: request exactly one more preview frame, which is what keeps scanning
                // going frame by frame.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {
            // After a runtime error the frame is dropped and no new one-shot callback is
            // registered by this method.
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Passing null restores the default list; the reader is rebuilt at once so the next frame uses
     * the new hints.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        initReader();
    }

    /**
     * Because a successful decode clears this field, calling this again is what re-enables result
     * delivery.
     */
    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    static {
        // Seventeen formats make up the default list.
        SUPPORTED_FORMATS = new ArrayList<>();
        SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.MAXICODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }
}
