/*
 * Robolectric tests that drive each screen through its buttons and dialogs and check what the
 * screens start and write. Helpers create real videos with the ffmpeg tool, register their size
 * and duration with the shadow metadata retriever, and inspect results with ffprobe. A small
 * SQLite-backed content provider plays the device's media store for the launcher. Slow jobs are
 * awaited by polling with the main looper idled between polls.
 */
package com.solteren.proeditor.Activities;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.solteren.proeditor.R;
import com.xw.repo.colors.ColorIds;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import core.video.editor.util.BitmapHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Each screen's jobs, on videos that ffmpeg makes. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Extra ffmpeg input: a one-second generated sine tone, so the made video gets an audio
     * stream.
     */
    static final String SOUND = " -f lavfi -i sine=d=1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store of videos. */
    public static class MediaProvider extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A numeric last segment, as in ".../media/2", selects that single row by _id; any
            // other Uri returns the whole table in the requested sort order.
            String[] id = uri.getLastPathSegment().matches("\\d+") ? new String[]{uri.getLastPathSegment()} : null;
            return db.query("video", projection, id == null ? null : "_id = ?", id, null, null, sortOrder);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** An empty file that the device reports as a video of this size and one second. */
    String fake(String name, int width, int height) throws Exception {
        // The file lives in the rule's temporary folder, which is removed after each test.
        String path = folder.getRoot() + "/" + name;
        // The shadow retriever answers metadata only for paths registered like this; an empty file
        // is enough for screens that only read metadata.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        new File(path).createNewFile();
        return path;
    }

    /** That video made by ffmpeg, red, then blue from its middle, with more inputs (a sound). */
    String video(String name, int width, int height, String inputs) throws Exception {
        String path = fake(name, width, height);
        // Ten red frames per second for one second; from t = 0.5 a blue box fills the frame, so
        // the first half is red and the second blue. yuv420p keeps the output readable by common
        // decoders.
        run(("ffmpeg -y -f lavfi -i color=red:rate=10:d=1:s=" + width + "x" + height + inputs
                + " -vf drawbox=c=blue:t=fill:enable='gte(t,0.5)' -pix_fmt yuv420p " + path).split(" "));
        return path;
    }

    static byte[] run(String... command) throws Exception {
        // stderr is merged into stdout, so ffmpeg's log is returned and shown if the exit code is
        // not 0.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        assertEquals(new String(output), 0, process.waitFor());
        return output;
    }

    static String probe(String path) throws Exception {
        // Prints one CSV line per stream with its type and, for video, its size, such as
        // "video,160,120" and "audio".
        return new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", path));
    }

    static void waitUntil(BooleanSupplier condition) throws Exception {
        // Up to 600 polls of 100 ms, about a minute; idling the main looper each time runs the
        // callbacks posted to it.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last poll.
        assertTrue(condition.getAsBoolean());
    }

    static ProgressBarActivity progress(Intent intent) throws Exception {
        // setup runs create, start and resume, so onCreate has already launched the command.
        ProgressBarActivity activity = Robolectric.buildActivity(ProgressBarActivity.class, intent).setup().get();
        // Waits until the status no longer starts with "Processing", that is until onSuccess or
        // onFailure has set it.
        waitUntil(() -> !activity.textStatus.getText().toString().startsWith("Processing"));
        return activity;
    }

    static Intent started(Activity activity) {
        // Removes the Intent from the shadow's queue, so a second call returns the next one or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the button, then answers its picker with the file, or cancels on null. */
    static void pick(Activity activity, int button, String path) {
        // The click must start the picker first; its Intent is taken and answered as the result.
        click(activity, button);
        // A null path gives RESULT_CANCELED with no data; otherwise the file's Uri is returned as
        // data.
        shadowOf(activity).receiveResult(started(activity), path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                path == null ? null : new Intent().setData(Uri.fromFile(new File(path))));
    }

    static void clickDialog(Activity activity, int id, int button) {
        click(activity, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the dialog's click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T open(Class<T> screen, String path) {
        // Gives the screen its video through the "path" extra, the same key the launcher uses.
        return Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup().get();
    }

    /** The start: opens the manifest's launcher activity and prints what its screen shows. */
    @Test
    public void launcherShowsItsButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry, so the test follows whatever activity it names.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        StringBuilder screen = new StringBuilder();
        // Collects the text of every visible TextView, buttons included, from the window's whole
        // view tree.
        print(Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView(), screen);
        System.out.print(screen);
        // Each label must form a full printed line, so a longer label that merely contains it does
        // not count.
        for (String button : new String[]{"Music", "Reverse", "Crop", "Rotate", "Side by side", "To MP3", "Recent video"}) {
            assertTrue(screen.toString().contains(button + "\n"));
        }
    }

    static void print(View view, StringBuilder screen) {
        // Children are printed before their parent, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), screen);
        }
        if (view.isShown() && view instanceof TextView) {
            screen.append(((TextView) view).getText()).append('\n');
        }
    }

    @Test
    public void videoViewPlaysTheUriAndShowsTheAd() {
        // The player screen takes its video as a Uri string in the "uri" extra.
        Intent intent = new Intent().putExtra("uri", "file:///a.mp4");
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        VideoViewActivity activity = controller.get();
        assertEquals(intent.getStringExtra("uri"), ((ExtractorMediaSource) activity.simpleExoPlayerView.getPlayer().mediaSource).uri.toString());
        assertTrue(activity.player.playWhenReady);
        // The ad is shown from a callback posted to the main looper, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.shown);
        // Pausing the screen must stop playback.
        assertFalse(controller.pause().get().player.playWhenReady);
        // A recreated screen gets a new player while the old one is released.
        assertTrue(controller.recreate().get().player != activity.player && activity.player.released);
        controller.get().onBackPressed();
        // Back must also release the player.
        assertTrue(controller.get().player.released);
    }

    @Test
    public void colorIdsAreTheAppColours() {
        // ColorIds must hold the same resource ids as the app's R.color entries.
        assertArrayEquals(new int[]{R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark},
                new int[]{ColorIds.colorAccent, ColorIds.colorPrimary, ColorIds.colorPrimaryDark});
        assertEquals(0xFF3F51B5, RuntimeEnvironment.getApplication().getColor(ColorIds.colorPrimary));
    }

    static VideoPickerActivity launcher() {
        // A fresh in-memory database per call, so rows from other tests never leak in.
        MediaProvider.db = SQLiteDatabase.create(null);
        MediaProvider.db.execSQL("create table video (_id integer primary key, _data text, date_added integer)");
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        return Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
    }

    @Test
    public void newestVideoPlaysOverItsBlurredThumbnailOrAToastShows() throws Exception {
        VideoPickerActivity activity = launcher();
        // With the table still empty the click must not crash.
        click(activity, R.id.buttonRecent);
        // The only row names a file that does not exist.
        MediaProvider.db.execSQL("insert into video values (?, ?, ?)", new Object[]{1, folder.getRoot() + "/gone.mp4", 400});
        click(activity, R.id.buttonRecent);
        // A newest row whose file is missing counts as no video.
        assertEquals("No recent video found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.simpleExoPlayerView.getVisibility());
        // Id 2 was added at 500 and id 3 at 300, so id 2 is the newest.
        MediaProvider.db.execSQL("insert into video values (?, ?, ?), (?, ?, ?)", new Object[]{2, fake("a", 1, 1), 500, 3, fake("b", 1, 1), 300});
        Uri newest = Uri.parse("content://media/external/video/media/2");
        // A 1x2 bitmap, black above white.
        Bitmap frame = Bitmap.createBitmap(new int[]{Color.BLACK, Color.WHITE}, 1, 2, Bitmap.Config.ARGB_8888);
        // The shadow retriever returns this frame for the newest video's Uri at time 0.
        ShadowMediaMetadataRetriever.addFrame(activity, newest, 0, frame);
        click(activity, R.id.buttonRecent);
        // The spinner hides once the blurred image is ready.
        waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        for (View hidden : new View[]{activity.coordinatorLayout, activity.blurView, activity.imageViewLogo}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        Bitmap blurred = ((BitmapDrawable) activity.imageViewBlurredImg.getDrawable()).getBitmap();
        assertSame(blurred, BitmapHolder.getInstance().getBitmap());
        // The blur mixes the black and white pixels, leaving the red channel at 0x7f.
        assertEquals(0x7f, Color.red(blurred.getPixel(0, 0)));
        assertEquals(View.VISIBLE, activity.simpleExoPlayerView.getVisibility());
        // The player must play the newest video's content Uri, not the file path.
        assertEquals(newest, ((ExtractorMediaSource) activity.simpleExoPlayerView.getPlayer().mediaSource).uri);
        assertTrue(activity.simpleExoPlayerView.getPlayer().playWhenReady);
    }

    @Test
    public void pickedVideoGoesToTheToolOfItsButton() throws Exception {
        VideoPickerActivity activity = launcher();
        int[] buttons = {R.id.buttonMusic, R.id.buttonReverse, R.id.buttonCrop, R.id.buttonRotate, R.id.buttonSideBySide, R.id.buttonConvert};
        // Rotate is expected to open the crop tool as well, so the list has one more entry than
        // PickerAction has values.
        Class<?>[] tools = {BgMusicActivity.class, ReverseActivity.class, CropActivityNew.class, CropActivityNew.class,
                SideBySideActivity.class, ConversionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each pick returns a distinct path, so a mixed-up tool or path fails the check.
            pick(activity, buttons[i], "/sdcard/" + i);
            Intent tool = started(activity);
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals("/sdcard/" + i, tool.getStringExtra("path"));
        }
        // A cancelled pick must start nothing.
        pick(activity, R.id.buttonReverse, null);
        assertNull(started(activity));
    }

    @Test
    public void madeVideoIsPlayedAndSharedThroughTheProvider() throws Exception {
        String made = RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/made.mp4";
        // Passes the duration as a String, like the reverse screen; lavfi's test source makes a
        // real one-second video.
        ProgressBarActivity activity = progress(new Intent().putExtra("destination", made).putExtra("duration", "1000")
                .putExtra("command", new String[]{"-f", "lavfi", "-i", "testsrc=d=1", made}));
        // Success sets the bar to 100 whatever the progress lines showed.
        assertEquals(100, activity.progressBar.getProgress());
        activity.buttonPlay.performClick();
        Intent play = started(activity);
        // The file sits in the external files directory, which the provider serves under "output".
        assertEquals("content://com.solteren.proeditor.provider/output/made.mp4", play.getStringExtra("uri"));
        activity.buttonShare.performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // Play and share must use the same content Uri.
        assertEquals(play.getStringExtra("uri"), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedCommandLeavesPlayAndShareOff() throws Exception {
        // Passes the duration as a long, the other form the screen accepts, and a command whose
        // input does not exist.
        ProgressBarActivity activity = progress(new Intent().putExtra("destination", "/missing.mp4").putExtra("duration", 1500L)
                .putExtra("command", new String[]{"-i", "/missing.mp4", "/missing2.mp4"}));
        // The Long extra must reach the field unchanged.
        assertEquals(1500, activity.duration);
        assertTrue(activity.textStatus.getText().toString().startsWith("Failed"));
        assertFalse(activity.buttonPlay.isEnabled() || activity.buttonShare.isEnabled());
    }

    @Test
    public void smallVideoIsReversed() throws Exception {
        String source = video("source.mp4", 160, 120, "");
        ReverseActivity activity = open(ReverseActivity.class, source);
        // The name dialog's Submit accepts the default name; a 160x120 video is expected to go
        // straight to reversing.
        clickDialog(activity, R.id.buttonReverse, BUTTON_POSITIVE);
        // The audio box is not ticked, so the command has no "areverse" step.
        assertArrayEquals(new String[]{"-y", "-i", source, "-vf", "reverse", activity.destinationPath}, activity.command);
        progress(started(activity));
        // Scales the first frame to one pixel and prints it as three bytes: red, green, blue.
        byte[] first = run("ffmpeg", "-v", "error", "-i", activity.destinationPath, "-vf", "scale=1:1", "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // The source ends blue, so a reversed video must start blue: blue high and red low.
        assertTrue("the first frame is blue", (first[2] & 0xff) > 200 && (first[0] & 0xff) < 50);
    }

    @Test
    public void largeVideoIsCompressedFirst() throws Exception {
        // At 720x720 the video is expected to be compressed before reversing.
        ReverseActivity activity = open(ReverseActivity.class, video("large.mp4", 720, 720, ""));
        clickDialog(activity, R.id.buttonReverse, BUTTON_POSITIVE);
        // The progress dialog must be showing while compression runs.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        // Compression finishes in the background; the tool then starts the progress screen.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String compressed = activity.compressedFile.getPath();
        // The command must read the compressed copy, not the original.
        assertArrayEquals(new String[]{"-y", "-i", compressed, "-vf", "reverse", activity.destinationPath},
                started(activity).getStringArrayExtra("command"));
        // The low-quality compression brings 720x720 down to 480x480.
        assertEquals("video,480,480\n", probe(compressed));
    }

    @Test
    public void onlyUpToThreeMinutesIsReversedAndCancelAndFinishClose() throws Exception {
        ReverseActivity activity = open(ReverseActivity.class, fake("long.mp4", 320, 240));
        // Exactly 180000 ms, three minutes, must still be allowed.
        activity.videoDuration = 180_000;
        clickDialog(activity, R.id.buttonReverse, BUTTON_POSITIVE);
        assertNotNull(started(activity));
        // One millisecond more must be refused with a toast and nothing started.
        activity.videoDuration = 180_001;
        clickDialog(activity, R.id.buttonReverse, BUTTON_POSITIVE);
        assertEquals("Sorry, you cannot reverse video greater than 3 minutes", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        // Cancel must close the name dialog.
        clickDialog(activity, R.id.buttonReverse, BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.buttonFinish);
        // Finish must release the preview player and close the screen.
        assertTrue(activity.videoPlayer.released && activity.isFinishing());
    }

    @Test
    public void twoVideosBecomeOneAsWideAsBoth() throws Exception {
        SideBySideActivity activity = open(SideBySideActivity.class, video("a.mp4", 160, 120, ""));
        pick(activity, R.id.buttonAdd, video("b.mp4", 160, 120, ""));
        // Replaces the duration read at pick time; the progress screen must receive this value as
        // a long.
        activity.secondDuration = 1500;
        clickDialog(activity, R.id.buttonSubmit, BUTTON_POSITIVE);
        Intent intent = started(activity);
        assertEquals(1500L, intent.getLongExtra("duration", 0));
        progress(intent);
        // Each 160x120 video is scaled to 640x480, so side by side they make 1280x480.
        assertEquals("video,1280,480\n", probe(activity.destinationPath));
    }

    @Test
    public void secondVideoIsNeededAndAThirdRefused() throws Exception {
        SideBySideActivity activity = open(SideBySideActivity.class, fake("a.mp4", 1, 1));
        // Submitting with only the first video must be refused with a toast.
        clickDialog(activity, R.id.buttonSubmit, BUTTON_POSITIVE);
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.buttonAdd, fake("b.mp4", 1, 1));
        // With two videos listed, a third Add must be refused before a picker opens.
        click(activity, R.id.buttonAdd);
        assertEquals("Only allowed to upload two videos", ShadowToast.getTextOfLatestToast());
        // The refusal started nothing, not even a picker.
        assertNull(started(activity));
    }

    @Test
    public void listedVideoIsPlayedOrDeleted() throws Exception {
        SideBySideActivity activity = open(SideBySideActivity.class, fake("a.mp4", 1, 1));
        pick(activity, R.id.buttonAdd, fake("b.mp4", 1, 1));
        // Lets the list lay out its rows so the second row can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the second row's dialog twice: option 0 plays it, option 1 deletes it.
        for (int option = 0; option < 2; option++) {
            ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        }
        // Play opens the player screen with the row's Uri.
        assertTrue(started(activity).getStringExtra("uri").endsWith("/b.mp4"));
        assertEquals(1, activity.selectedVideos.size());
        // Deletion must remove the path from videoPaths too, keeping both lists row for row.
        assertEquals(List.of(folder.getRoot() + "/a.mp4"), activity.videoPaths);
    }

    static String cropAfter(CropActivityNew activity, int button) {
        // The chosen ratio or rotate button acts first; the crop button then starts the job.
        click(activity, button);
        click(activity, R.id.buttonCrop);
        // Peeks rather than takes, so the Intent stays queued for a later started call; index 4 is
        // the "-vf" filter value.
        return shadowOf(activity).peekNextStartedActivity().getStringArrayExtra("command")[4];
    }

    @Test
    public void squareCropOfA320x240Video() throws Exception {
        CropActivityNew activity = open(CropActivityNew.class, video("wide.mp4", 320, 240, ""));
        // The largest centred square in 320x240 is 240 wide at x = (320 - 240) / 2 = 40.
        assertEquals("crop=240:240:40:0", cropAfter(activity, R.id.buttonSquare));
        // The made file must really be 240x240.
        assertEquals("video,240,240\n", probe(progress(started(activity)).outputPath));
    }

    @Test
    public void eachRatioTakesTheLargestCentredRectangleAndEachTurnATranspose() throws Exception {
        CropActivityNew activity = open(CropActivityNew.class, fake("wide.mp4", 320, 240));
        int[] buttons = {R.id.buttonRatio43, R.id.buttonPortrait, R.id.buttonLandscape, R.id.buttonFree, R.id.buttonRotate,
                R.id.buttonRotate, R.id.buttonRotate, R.id.buttonRotate};
        // The 4:3 ratio and free mode both keep the whole 320x240 frame.
        String t = ",transpose=1", whole = "crop=320:240:0:0";
        // Portrait is 120x240, centred at x = (320 - 120) / 2 = 100; landscape is 320x160, centred
        // at y = (240 - 160) / 2 = 40. The four rotations add one transpose each and the fourth
        // removes them all.
        String[] filters = {whole, "crop=120:240:100:0", "crop=320:160:0:40", whole, whole + t, whole + t + t, whole + t + t + t, whole};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(filters[i], cropAfter(activity, buttons[i]));
        }
    }

    @Test
    public void cropCloseStopsAndReleasesThePlayer() throws Exception {
        CropActivityNew activity = open(CropActivityNew.class, fake("wide.mp4", 320, 240));
        click(activity, R.id.buttonClose);
        // Close must stop playback, release the player and finish.
        assertTrue(!activity.player.playWhenReady && activity.player.released && activity.isFinishing());
    }

    static String converted(ConversionActivity activity) throws Exception {
        // Waits until the status leaves "Converting to MP3" and returns the final text.
        waitUntil(() -> !activity.textStatus.getText().toString().startsWith("Converting"));
        return activity.textStatus.getText().toString();
    }

    @Test
    public void soundBecomesAnMp3() throws Exception {
        ConversionActivity activity = open(ConversionActivity.class, video("sound.mp4", 160, 120, SOUND));
        converted(activity);
        // The MP3 holds a single audio stream and no video.
        assertEquals("audio\n", probe(activity.outputPath));
    }

    @Test
    public void missingVideoFailsAndRetryConvertsItOnceThere() throws Exception {
        // The file does not exist yet, so the first run fails.
        ConversionActivity activity = open(ConversionActivity.class, folder.getRoot() + "/later.mp4");
        assertEquals("Conversion failed", converted(activity));
        assertEquals(View.VISIBLE, activity.buttonRetry.getVisibility());
        // Creates the missing file before the retry.
        video("later.mp4", 160, 120, SOUND);
        activity.buttonRetry.performClick();
        // Retry hides itself at once, before the new run ends.
        assertEquals(View.GONE, activity.buttonRetry.getVisibility());
        // The retry writes to the same output path as the failed run.
        assertEquals("Saved to " + activity.outputPath, converted(activity));
    }

    @Test
    public void pickedSongBecomesTheVideosSound() throws Exception {
        String song = folder.getRoot() + "/song.mp3";
        // A two-second tone, longer than the one-second video, so "-shortest" trims it.
        run("ffmpeg", "-f", "lavfi", "-i", "sine=d=2", song);
        BgMusicActivity activity = open(BgMusicActivity.class, video("silent.mp4", 160, 120, ""));
        pick(activity, R.id.buttonPickAudio, song);
        Intent intent = started(activity);
        // The progress screen receives the video's registered duration of 1000 ms.
        assertEquals(1000L, intent.getLongExtra("duration", 0));
        // The result keeps the video's 160x120 picture and gains the song's audio.
        assertEquals("video,160,120\naudio\n", probe(progress(intent).outputPath));
    }

    @Test
    public void cancelledSongPickOpensNothingAndBackCloses() throws Exception {
        BgMusicActivity activity = open(BgMusicActivity.class, fake("video.mp4", 1, 1));
        // A cancelled pick must start nothing.
        pick(activity, R.id.buttonPickAudio, null);
        assertNull(started(activity));
        click(activity, R.id.buttonBack);
        // Back must close the screen.
        assertTrue(activity.isFinishing());
    }
}
