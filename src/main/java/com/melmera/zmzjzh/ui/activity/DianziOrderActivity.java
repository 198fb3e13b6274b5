package com.melmera.zmzjzh.ui.activity;

/** The electronic order screen: the same photo and sizes as the print order, under its own label. */
public class DianziOrderActivity extends ChongyinOrderActivity {
}
