package com.galrotro.android.contract.error;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Shows an API error on the screen or field it belongs to, and clears it again.
 */
public interface ApiErrorReceiver {
    void showError(ApiError error);

    void resetError();
}
