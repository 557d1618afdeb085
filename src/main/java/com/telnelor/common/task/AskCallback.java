/*
 * Turns AskTask's two-slot result array into a success flag plus content for subclasses.
 */
package com.telnelor.common.task;

public abstract class AskCallback implements Callback {

    @Override
    public final void onCallback(Object[] results) {

        boolean isSuccess = false;
        try {
            // Success needs status 200 and non-null content; a status that is not an Integer
            // throws inside the try and counts as failure.
            if (results[0] != null && ((Integer) results[0] == 200) && results[1] != null) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }

        // The array must have at least two slots, because results[1] is read outside the try.
        onResult(isSuccess, results[1]);
    }

    public abstract void onResult(boolean isSuccess, Object content);
}
