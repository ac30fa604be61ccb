/*
 * Shows a dialog whose body is a WebView page read from the app's assets, with index 0 giving a
 * rating page and index 1 the about page. create stores the theme flag, accent colour and page
 * index in the fragment arguments. onCreateDialog reads them back, fills a builder with the theme,
 * the inflated view, text, colours and a click handler, and then loads the chosen HTML file after
 * swapping its fixed colours for the current theme colours.
 */
package com.pririlin.TheHighwayCode;

import M0.e_2;
import M0.k_2;
import M0.n_2;
import M0.o_2;
import M0.r_2;

import S2.v0_2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.IOException;
import java.io.InputStream;

public class ChangelogDialog extends DialogFragment {

    private static final String LOADFILE_INDEX = "loadfile_index";
    private static final String ARGUMENT_ACCENT_COLOR = "accent_color";
    private static final String ARGUMENT_DARK_THEME = "dark_theme";

    public ChangelogDialog() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Helper function to create a new instance of a {@link ChangelogDialog}
     *
     * @param useDarkTheme        Whether to use the dark theme instead of the light theme.
     * @param accentColorResource Resource to use as the accent color, e.g. {@code android.R.color.{color}}
     * @param loadfile_index      0 loads the rate-us page, 1 loads the about page.
     * @return A new instance of {@link ChangelogDialog}
     */
    public static ChangelogDialog create(boolean useDarkTheme, @ColorRes int accentColorResource, int loadfile_index) {
        ChangelogDialog instance = new ChangelogDialog();
        // Arguments in a Bundle are kept by the fragment and restored when the system recreates
        // it, which constructor parameters would not survive.
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_DARK_THEME, useDarkTheme);
        args.putInt(ARGUMENT_ACCENT_COLOR, accentColorResource);
        args.putInt(LOADFILE_INDEX, loadfile_index);
        instance.setArguments(args);
        return instance;
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        o_2 dialog = null;
        String file_name = "";
        final View view;
        try {
            // An inflation failure is rethrown as an IllegalStateException carrying a message
            // about WebView support instead of the original inflate error.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.aboutus, null);
        } catch (InflateException i) {
            throw new IllegalStateException("This device does not support Web Views.");
        }



        // The index chooses both the dialog setup and the asset file; only 0 and 1 have cases.
        final int file_loadingindex = getArguments().getInt(LOADFILE_INDEX);
        switch (file_loadingindex) {
            case 0: {
                k_2 builder = new k_2(getActivity());
                // The dark-theme argument picks r_2.DARK or r_2.LIGHT.
                builder.v_3 = getArguments().getBoolean(ARGUMENT_DARK_THEME) ? r_2.DARK : r_2.LIGHT;
                builder.c(view);
                builder.d();
                builder.m = "Rate Us!";

                // Color.parseColor throws IllegalArgumentException if the string from
                // ThemeHelper.getAboutTextColor is not a colour it can parse, so that string must
                // be in a form such as "#RRGGBB".
                builder.p = v0_2.o(builder.a, Color.parseColor(ThemeHelper.getAboutTextColor(getContext())));

                builder.P = true;
                builder.q = v0_2.o(builder.a, Color.parseColor(ThemeHelper.getAboutTextColor(getContext())));
                builder.Q = true;
                builder.u = new n_2() {

                    @Override
                    public void onClick(@NonNull o_2 dialog, @NonNull e_2 which) {
                        // Tries the Play Store app through a market URI first; if no activity
                        // handles it, the ActivityNotFoundException branch opens the same package
                        // page on the web.
                        try {
                            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        }
                    }
                };

                dialog = new o_2(builder);
                file_name = "rateus.html";
            }
            break;

            case 1: {
                k_2 builder = new k_2(getActivity());
                builder.v_3 = getArguments().getBoolean(ARGUMENT_DARK_THEME) ? r_2.DARK : r_2.LIGHT;
                builder.c(view);
                builder.l = "Start";

                builder.p = v0_2.o(builder.a, Color.parseColor(ThemeHelper.getAboutTextColor(getContext())));
                builder.P = true;
                builder.t = new n_2() {
                    @Override
                    public void onClick(@NonNull o_2 dialog, @NonNull e_2 which) {

                    }
                };
                dialog = new o_2(builder);

                file_name = "aboutapp.html";
            }
            break;

        }

        WebView wv = view.findViewById(R.id.webview);
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream in = assetManager.open(file_name);
            byte[] buffer = new byte[in.available()];   //return the size of the total File
            in.read(buffer);
            in.close();

            //try to create the string for html text
            String html = new String(buffer);
            // replaceAll treats its first argument as a regular expression; these patterns hold no
            // special characters, so each matches literally and every occurrence of the fixed text
            // colour or white background is replaced.
            html = html.replaceAll("color:#800101", "color:" + ThemeHelper.getAboutTextColor(getContext()));
            html = html.replaceAll("background-color: #FFFFFF", "background-color: " + ThemeHelper.getAboutWebPageBackgroundColor(getContext()));


            // The asset base URL lets relative links and images in the HTML resolve against the
            // app's assets folder.
            wv.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        wv.getSettings().setBuiltInZoomControls(true);
        // Transparent, so the dialog background shows behind the page.
        wv.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = wv.getSettings();
        // JavaScript is enabled so scripts in the asset pages can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);


        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        return dialog;
    }

    @ColorInt
    private int shiftColor(@ColorInt int color, boolean up) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness by ten percent: a value of 0.5 becomes 0.55 when shifting up and 0.45
        // when shifting down.
        hsv[2] *= up ? 1.1f : 0.9f;     // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    private String colorToHex(@ColorInt int c) {
        // Drops the first two hex digits, the alpha byte of an eight-digit string, so 0xFF336699
        // gives "336699".
        return Integer.toHexString(c).substring(2);
    }

}
