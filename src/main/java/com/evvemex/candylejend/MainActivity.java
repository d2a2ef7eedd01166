/*
 * Activity whose onCreate only calls the superclass and sets no layout or other state.
 */
package com.evvemex.candylejend;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
