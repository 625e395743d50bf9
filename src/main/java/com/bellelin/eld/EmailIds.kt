/*
 * Contact addresses for feedback and issue reports; both hold the same address.
 */
package com.bellelin.eld

object EmailIds {
    const val Feedback = "support@provider.example"
    const val ReportIssue = "support@provider.example"
}
