/*
 * Builds a ViewPager over the shared MainActivity.rhymesList and opens it on the position passed
 * in the intent. It keeps one MediaPlayer for the page in view: play releases the previous player
 * before it creates and starts the next, and onDestroy releases the last one. The mediaPlayer
 * field is package-visible, and RhymesDetailsActivityTest reads it.
 */
package com.cyleren.bengalirhymeslite;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through rhymesList, opened on the entry whose position RhymesAdapter sends as "pos", and
 * plays the audio of the page shown.
 */
public class RhymesDetailsActivity extends AppCompatActivity {

    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes_details);

        // The extra arrives as a decimal string, such as "12", so it is parsed here rather than
        // read with getIntExtra.
        int pos = Integer.parseInt(getIntent().getStringExtra("pos"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new RhymesDetailAdapter(this, MainActivity.rhymesList));
        viewPager.setCurrentItem(pos);
        // Added after setCurrentItem, so the first page's audio is started once, below.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
        play(pos);
    }

    /**
     * The old player is released first, so on a swipe from page 12 to 13 it has ended before the
     * new one starts, and two rhymes don't overlap.
     */
    private void play(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, MainActivity.rhymesList.get(position).getAudioFile());
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
