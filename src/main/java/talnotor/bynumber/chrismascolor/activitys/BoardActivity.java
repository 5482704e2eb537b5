/*
 * Runs one coloring board. onCreate builds a PuzzleView for the image picked by the "sPosition"
 * extra, and ColorLoadTask then groups the board's regions by color into BoardLevel entries. It
 * blanks those regions and fills a horizontal level list. Tapping a region that belongs to the
 * selected level paints it and removes it from that level (onRegionClick). An emptied level is
 * dropped and showPage moves the selection, and once no levels are left a LoadTaskParams runnable
 * is posted. The hint button centers the board on an unpainted region and spends a stored hint.
 * The shared levels list and the currentItem index tie the task, the tap handler and showPage
 * together, and m_handler exists only after onResume has run.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.clicks.BackClickListener;
import app.clicks.LoadTaskParams;
import app.clicks.ResultCallback;

import app.gallery.LevelAdapter;

import models.BoardLevel;
import models.BoardRegion;

import puzzle.DisplayUtils;
import puzzle.HintBlinkTask;
import puzzle.PuzzleView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.Random;

import talnotor.bynumber.chrismascolor.R;

public class BoardActivity extends BaseActivity implements PuzzleView.PuzzleListener, View.OnClickListener {

    public TypedArray imageArray;
    public LevelAdapter levelAdapter;
    public Shader shader;
    public PuzzleView boardView;
    public RelativeLayout boardContainer;
    /**
     * Index into the img_list array, which is also used for the "n/total" title.
     */
    public int imageId;
    /**
     * Index into levels of the selected color. showPage stripes the regions at this index.
     */
    public int currentItem;
    /**
     * Level shown before currentItem. showPage clears stripes from it.
     */
    public int previousItem;
    public TextView hintsText;
    public TextView titleText;
    public SharedPreferences prefs;
    public MediaPlayer fillSound;
    public boolean sound;
    /**
     * Created afresh in each onResume, so code that posts to it relies on onResume having run.
     */
    public Handler m_handler;
    public Runnable m_handlerTask;
    /**
     * One entry per distinct non-black color, holding the regions still left to paint.
     */
    public ArrayList<BoardLevel> levels;
    public ActivityResultLauncher<Intent> resultLauncher;

    public BoardActivity() {
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it runs in the constructor.
        StartActivityForResult contract = new StartActivityForResult();
        ResultCallback callback = new ResultCallback(this);
        // Registers for an activity result under the next local request code
        this.resultLauncher = registerForActivityResult(contract, callback);

        m_handlerTask = new Runnable() {
            @Override
            public void run() {
                // Gives 1 or 2, so each tick shakes the hint counter with roughly even odds.
                int n = new Random().nextInt(2) + 1;
                if (n == 1) {
                    hintsText.startAnimation(AnimationUtils.loadAnimation(BoardActivity.this, R.anim.shake_anim));
                }
                // Reposts itself, so the check repeats every 10 seconds until onPause removes it.
                m_handler.postDelayed(this, 10000L);
            }
        };
    }

    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press within the 2 second window below really leaves the screen.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, so a later single press shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Turns the board's regions into levels. Colors are gathered on the UI thread, the levels are
     * built in the background, and the list and regions are set up back on the UI thread.
     */
    public class ColorLoadTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<BoardRegion> regions;
        public ArrayList<Integer> colorIds;

        public ColorLoadTask(LoadTaskParams params) {
            // Holds the board's own region list, so the color changes made in onPostExecute show
            // on the drawn board.
            this.regions = boardView.puzzleData.regions;
            this.colorIds = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            for (BoardRegion boardRegion : this.regions) {
                int color = boardRegion.color;
                // Keeps one entry per color in first-seen order. For regions colored red, black,
                // red, green this gives red, green, and black regions never become a level.
                if (!this.colorIds.contains(color) && color != Color.BLACK) {
                    this.colorIds.add(color);
                }
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            // For each color, scans every region and collects the ones of that color, so there are
            // as many levels as entries in colorIds.
            for (int i = 0; i < this.colorIds.size(); i++) {
                int color = this.colorIds.get(i);
                ArrayList<BoardRegion> arrayList = new ArrayList<>();
                for (BoardRegion boardRegion : this.regions) {
                    if (color == boardRegion.color) {
                        arrayList.add(boardRegion);
                    }
                }
                levels.add(new BoardLevel(color, arrayList));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute((aVoid));
            for (BoardRegion boardRegion : this.regions) {
                if (boardRegion.color != Color.BLACK) {
                    // -1 is Color.WHITE as an ARGB int and marks a region as unpainted. onClick
                    // and showPage test for this value.
                    boardRegion.color = -1;
                    boardRegion.refresh();
                    boardView.invalidate();
                }
            }
            RecyclerView recyclerView = findViewById(R.id.rvBoardId);
            recyclerView.setLayoutManager(new LinearLayoutManager(BoardActivity.this, RecyclerView.HORIZONTAL, false));
            levelAdapter = new LevelAdapter(BoardActivity.this, levels);
            recyclerView.setAdapter(levelAdapter);
            // On the first run both indexes are 0, so the first level is striped.
            showPage(currentItem, previousItem);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolBarNextButtonId) {
            // Falls back to 3 when no count has been stored yet.
            int hints = prefs.getInt("noOfHints", 3);

            if (hints > 0) {
                // Before ColorLoadTask finishes, or once every level is done, a press does nothing
                // and uses no hint.
                if (this.levelAdapter != null && levels.size() > 0) {
                    ArrayList<BoardRegion> arrayList = levels.get(currentItem).regions;
                    // Moves the board so that the first unpainted region of this color is centered
                    for (BoardRegion boardRegion : arrayList) {
                        int color = boardRegion.color;
                        Path path = boardRegion.path;
                        // Regions already painted carry a real color, not -1, and are skipped.
                        if (color != -1) {
                            continue;
                        }
                        PathMeasure pathMeasure = new PathMeasure(path, false);
                        float[] pos = {0.0f, 0.0f};
                        // Takes the point halfway along the outline's length. For a path 200 long,
                        // that is the point at distance 100.
                        pathMeasure.getPosTan(pathMeasure.getLength() * 0.5f, pos, null);
                        // Offset that brings that point to the view's middle. With width 1080 and
                        // x 300, dx is 240.
                        float dx = boardView.getWidth() / 2 - pos[0];
                        float dy = boardView.getHeight() / 2 - pos[1];
                        boardView.matrix.postTranslate(dx, dy);
                        // Starts the blink after 500 ms, once the board has moved.
                        new Handler().postDelayed(new HintBlinkTask(boardView), 500L);
                        boardView.invalidate();
                        break;
                    }

                    // The hint is spent whether or not an unpainted region was found.
                    hints = hints - 1;
                    hintsText.setText("" + hints);
                    prefs.edit().putInt("noOfHints", hints).commit();
                }
            } else {
                Toast.makeText(this, "No hints.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRegionClick(BoardRegion region) {
        // remove() fails for regions that are not in the selected level, so taps on other colors
        // or on already painted regions change nothing.
        if (levelAdapter == null || levels.isEmpty() || !levels.get(currentItem).regions.remove(region)) {
            return;
        }
        BoardLevel level = levels.get(currentItem);
        // Paints the region with the level's color and drops the stripe shader that marked it.
        region.color = level.color;
        region.setShader(null);
        region.refresh();
        boardView.invalidate();
        if (sound) {
            // Releases the previous player before making a new one, so only one fill sound is
            // held.
            if (fillSound != null) {
                fillSound.release();
            }
            fillSound = MediaPlayer.create(this, R.raw.fill);
            fillSound.start();
        }
        if (level.regions.isEmpty()) {
            levels.remove(level);
            // Stays on the same index or the last one. With 3 levels and level 2 finished, this
            // calls showPage(1, 2). When the last level goes, the index becomes -1 and showPage
            // skips its work because the list is empty.
            showPage(Math.min(currentItem, levels.size() - 1), currentItem);
            levelAdapter.selectedPosition = currentItem;
        }
        levelAdapter.notifyDataSetChanged();
        if (levels.isEmpty()) {
            // All colors done: runs the LoadTaskParams runnable after 500 ms.
            m_handler.postDelayed(new LoadTaskParams(this), 500L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);

        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        this.titleText = findViewById(R.id.toolBarTitleId);
        this.boardContainer = findViewById(R.id.relativeBoardId);

        ImageButton backButton = findViewById(R.id.toolBarBackButtonId);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        this.hintsText = findViewById(R.id.toolBarNextButtonId);
        this.hintsText.setVisibility(View.VISIBLE);
        this.hintsText.setOnClickListener(this);

        this.levels = new ArrayList<>();
        int statusHeight = DisplayUtils.getStatusBarHeight(this);
        LinearLayout statusBar = findViewById(R.id.statusBarHeight);
        // The status bar spacer takes the status bar height, set as both width and height.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(statusHeight, statusHeight));

        int navHeight = DisplayUtils.getNavHeight(this);
        LinearLayout navBar = findViewById(R.id.navHeight);
        navBar.setLayoutParams(new LinearLayout.LayoutParams(navHeight, navHeight));

        this.imageId = getIntent().getIntExtra("sPosition", 0);
        this.imageArray = getResources().obtainTypedArray(R.array.img_list);
        // Falls back to ic_1 when the index has no resource.
        int imageResId = imageArray.getResourceId(imageId, R.drawable.ic_1);

        // Built before recycle(), because length() can't be read afterwards. imageId 2 of 20
        // images shows "3/20".
        this.titleText.setText("" + (imageId + 1) + "/" + this.imageArray.length());
        this.imageArray.recycle();

        // A 10×10 repeating tile becomes the stripe shader that marks the regions of the selected
        // color.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tiles), 10, 10, false);
        this.shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.boardView = new PuzzleView(this, imageResId);
        this.boardView.setGameListener(this);

        this.boardContainer.addView(this.boardView);
        View puzzleView = this.boardView;
        // Grows the board from zero to full size around its center over 600 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600L);
        puzzleView.startAnimation(scaleAnimation);

        // Must run after the PuzzleView exists, since the task reads its puzzleData regions.
        new ColorLoadTask(null).execute(new Void[0]);
    }

    public void showPage(int currentItem, int previousItem) {
        this.currentItem = currentItem;
        this.previousItem = previousItem;

        ArrayList<BoardLevel> arrayList = this.levels;
        if (arrayList != null && arrayList.size() > 0) {
            int levelCount = this.levels.size();
            // Clamps an index that is past the end after a removal. With previousItem 2 and 2
            // levels left, it uses 1.
            int previous = previousItem >= levelCount ? levelCount - 1 : previousItem;
            ArrayList<BoardRegion> arrayList2 = this.levels.get(previous).regions;

            for (BoardRegion boardRegion : arrayList2) {
                // Takes the stripes off the previous level's unpainted regions.
                if (boardRegion.color == -1) {
                    boardRegion.setShader(null);
                    boardRegion.color = -1;
                    boardRegion.refresh();
                    boardView.invalidate();
                }
            }

            // Marks every region of the selected level unpainted and striped, showing which
            // regions to tap.
            ArrayList<BoardRegion> arrayList3 = this.levels.get(currentItem).regions;
            if (arrayList3 != null && arrayList3.size() > 0) {
                for (BoardRegion boardRegion2 : arrayList3) {
                    boardRegion2.color = -1;
                    boardRegion2.refresh();
                    boardRegion2.setShader(shader);
                    boardView.invalidate();
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (this.fillSound != null) {
            try {
                // Pauses before release. A player in an invalid state throws
                // IllegalStateException, which is only logged.
                if (fillSound.isPlaying()) {
                    fillSound.pause();
                }
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            }
            fillSound.release();
        }
        // Stops the shake loop while the screen is hidden.
        this.m_handler.removeCallbacks(m_handlerTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Read on each resume, so a sound setting changed elsewhere takes effect on return.
        this.sound = prefs.getBoolean("soundEnable", true);
        int hints = prefs.getInt("noOfHints", 3);
        this.hintsText.setText("" + hints);
        this.m_handler = new Handler(Looper.getMainLooper());
        // The first shake check comes 10 seconds after resuming.
        this.m_handler.postDelayed(m_handlerTask, 10000L);
        super.onResume();
    }
}
