/*
 * Toggles MainActivity's autocomplete progress bar: kind 0 makes it visible, and kinds 1, 2 and
 * any other value hide it.
 */
package com.melvovan.pharmcompat;

import android.view.View;

public final class ProgressBarUpdater implements Runnable {
    public final int mKind ;
    public final MainActivity mActivity ;

    public ProgressBarUpdater(MainActivity activity, int kind){

        mKind = kind ;
        mActivity = activity;

    }

    @Override
    public final void run() {

        switch (mKind) {

            case 0:{

                mActivity.mAutoCompleteProgressBar.setVisibility(View.VISIBLE);

                break;
            }

            case 1:{

                // Only a visible bar is changed, so a bar that is GONE stays GONE instead of
                // becoming INVISIBLE and taking layout space.
                if (mActivity.mAutoCompleteProgressBar.getVisibility() == View.VISIBLE) {

                    mActivity.mAutoCompleteProgressBar.setVisibility(View.INVISIBLE);

                }

                break;
            }

            case 2:{

                if (mActivity.mAutoCompleteProgressBar.getVisibility() == View.VISIBLE) {

                    mActivity.mAutoCompleteProgressBar.setVisibility(View.INVISIBLE);

                }

                break;
            }

            default:{

                if (mActivity.mAutoCompleteProgressBar.getVisibility() == View.VISIBLE) {

                    mActivity.mAutoCompleteProgressBar.setVisibility(View.INVISIBLE);

                }

                break;
            }

        }

    }

}
