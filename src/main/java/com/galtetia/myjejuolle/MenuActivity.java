/*
 * Shows a list of course rows plus a privacy row, and returns the chosen course to the activity
 * that started it for a result. Each course TextView gets its own listener. The listener
 * highlights the row, stores the row's visible text under the extra key COURSE with RESULT_OK, and
 * finishes the activity. The privacy row instead opens the privacy page, either in an external
 * viewer or in WebActivity, and finishes without setting a result.
 */
package com.galtetia.myjejuolle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Must run after setContentView, because bindCourseClicks looks up views in the inflated
        // layout.
        bindCourseClicks();
    }

    /**
     * Only records the result; finish must still be called for the caller to receive it. The
     * COURSE extra holds exactly the text shown on the tapped row, so changing a row's label
     * changes the value returned.
     */
    private void setCourseResult(String course) {
        Intent intent = new Intent();
        intent.putExtra("COURSE", course);
        setResult(RESULT_OK, intent);
    }

    /**
     * Tells WebActivity which page to load through the ACTION extra. WebActivity acts only on the
     * value PRIVACY, from which it sets its title and URL.
     */
    private void openPrivacyPage() {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra("ACTION", "PRIVACY");
        startActivity(i);
    }

    /**
     * Finishing hands any result stored by setCourseResult back to the starting activity. If none
     * was stored, the caller gets the default RESULT_CANCELED.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * Wires 26 course rows and one privacy row by id. Every id must exist in the activity_menu
     * layout, or findViewById returns no view to attach a listener to.
     */
    private void bindCourseClicks() {
        // The local is final so the anonymous listener can read it. The same pattern repeats for
        // every row below.
        final TextView courseView0 = findViewById(R.id.course_0);
        courseView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the selector background on the tapped row just before the activity
                // finishes.
                courseView0.setBackgroundResource(R.drawable.menu_list_selector);
                // The result is set before closeActivity because finish is what delivers it.
                setCourseResult(courseView0.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView1 = findViewById(R.id.course_1);
        courseView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView1.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView1.getText().toString());
                closeActivity();
            }
        });

        // Rows with an _1 suffix use the same handler as the main rows, and only their text
        // reaches the caller.
        final TextView courseView1_1 = findViewById(R.id.course_1_1);
        courseView1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView1_1.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView1_1.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView2 = findViewById(R.id.course_2);
        courseView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView2.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView2.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView3 = findViewById(R.id.course_3);
        courseView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView3.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView3.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView4 = findViewById(R.id.course_4);
        courseView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView4.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView4.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView5 = findViewById(R.id.course_5);
        courseView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView5.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView5.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView6 = findViewById(R.id.course_6);
        courseView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView6.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView6.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView7 = findViewById(R.id.course_7);
        courseView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView7.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView7.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView7_1 = findViewById(R.id.course_7_1);
        courseView7_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView7_1.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView7_1.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView8 = findViewById(R.id.course_8);
        courseView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView8.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView8.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView9 = findViewById(R.id.course_9);
        courseView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView9.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView9.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView10 = findViewById(R.id.course_10);
        courseView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView10.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView10.getText().toString());
                closeActivity();
            }
        });

        // Like every course row, this one returns its label rather than its id, so two rows with
        // the same text would return the same value.
        final TextView courseView10_1 = findViewById(R.id.course_10_1);
        courseView10_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView10_1.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView10_1.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView11 = findViewById(R.id.course_11);
        courseView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView11.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView11.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView12 = findViewById(R.id.course_12);
        courseView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView12.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView12.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView13 = findViewById(R.id.course_13);
        courseView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView13.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView13.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView14 = findViewById(R.id.course_14);
        courseView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView14.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView14.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView14_1 = findViewById(R.id.course_14_1);
        courseView14_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView14_1.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView14_1.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView15 = findViewById(R.id.course_15);
        courseView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView15.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView15.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView16 = findViewById(R.id.course_16);
        courseView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView16.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView16.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView17 = findViewById(R.id.course_17);
        courseView17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView17.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView17.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView18 = findViewById(R.id.course_18);
        courseView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView18.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView18.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView19 = findViewById(R.id.course_19);
        courseView19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView19.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView19.getText().toString());
                closeActivity();
            }
        });

        final TextView courseView20 = findViewById(R.id.course_20);
        courseView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView20.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView20.getText().toString());
                closeActivity();
            }
        });

        // Last course row; the privacy row that follows takes a different action and sets no
        // result.
        final TextView courseView21 = findViewById(R.id.course_21);
        courseView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseView21.setBackgroundResource(R.drawable.menu_list_selector);
                setCourseResult(courseView21.getText().toString());
                closeActivity();
            }
        });

        // This handler never calls setCourseResult, so a caller waiting for a result gets
        // RESULT_CANCELED with no data.
        final TextView privacyView = findViewById(R.id.privacyInfo);
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyView.setBackgroundResource(R.drawable.menu_list_selector);
                // The next screen is started before closeActivity finishes this one, so the menu
                // leaves the back stack. Pressing back from the page then returns past the menu.
                openBlogPost();
                closeActivity();
            }
        });
    }

    // Below Android O the page opens in an external browser; otherwise, or if no browser exists, in WebActivity.
    public void openBlogPost() {
        // VERSION_CODES.O is API level 26.
        boolean isOreoOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (!isOreoOrLater) {
            try {
                // The return skips the WebActivity fallback once an external app has accepted the
                // intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/169")));
                return;
            } catch (ActivityNotFoundException ignore) {
            }
        }
        openPrivacyPage();
    }
}
