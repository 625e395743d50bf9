package com.bellelin.eldcore.models

enum class WorkOrderState(val value: String) {
    NOT_STARTED("NOT_STARTED"),
    SCHEDULED("SCHEDULED"),
    IN_PROGRESS("IN_PROGRESS"),
    AWAITING_PARTS("AWAITING_PARTS"),
    COMPLETED("COMPLETED"),
    CLOSED("CLOSED"),
    APPROVED("APPROVED");

    companion object {

        /**
         * Only five values have their own branch; any other string, COMPLETED or unknown alike,
         * returns APPROVED instead of throwing.
         */
        fun getEnum(value: String): WorkOrderState {
            return when (value) {
                NOT_STARTED.value -> NOT_STARTED
                SCHEDULED.value -> SCHEDULED
                IN_PROGRESS.value -> IN_PROGRESS
                AWAITING_PARTS.value -> AWAITING_PARTS
                CLOSED.value -> CLOSED
                else -> APPROVED
            }
        }
    }
}
