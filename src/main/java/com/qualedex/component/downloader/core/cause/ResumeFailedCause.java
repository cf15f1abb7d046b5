package com.qualedex.component.downloader.core.cause;

/**
 * Why a download could not resume from its breakpoint; mirrors okdownload's cause of that name.
 */
public enum ResumeFailedCause {
    /**
     * retry maps okdownload's cause to this enum by name. Every name here must match okdownload's
     * constant exactly, or valueOf throws.
     */
    INFO_DIRTY,
    FILE_NOT_EXIST,
    OUTPUT_STREAM_NOT_SUPPORT,
    RESPONSE_ETAG_CHANGED,
    RESPONSE_PRECONDITION_FAILED,
    RESPONSE_CREATED_RANGE_NOT_FROM_0,
    RESPONSE_RESET_RANGE_NOT_FROM_0,
    CONTENT_LENGTH_CHANGED
}
