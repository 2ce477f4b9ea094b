package com.fragment;

import androidx.fragment.app.Fragment;

/**
 * The short-video tab; its screen lies outside this code.
 */
public class TikTokFg extends Fragment {
}
