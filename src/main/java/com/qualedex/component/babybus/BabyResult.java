package com.qualedex.component.babybus;

import android.content.Intent;

/**
 * The result of an activity started through BabyBus.
 */
public interface BabyResult {

    /**
     * resultCode is the started activity's result, such as Activity.RESULT_OK. data may be null.
     */
    void onActivityResult(int resultCode, Intent data);
}
