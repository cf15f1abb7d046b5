package com.qualedex.application.controller;

/**
 * The order made by IHttpOrder.GetOrderGenerate (no field of it is read yet).
 */
public class OrderGenerateResponse {
}
