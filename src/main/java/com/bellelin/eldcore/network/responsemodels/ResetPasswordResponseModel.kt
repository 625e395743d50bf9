package com.bellelin.eldcore.network.responsemodels

/**
 * The data of a password recovery reply. Callers read only the envelope's status and message.
 */
class ResetPasswordResponseModel
