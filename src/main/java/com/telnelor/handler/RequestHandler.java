package com.telnelor.handler;

/**
 * Handler that the service's RemoteDispatcher runs a remote for.
 */
public class RequestHandler {
}
