package com.callevio;

final class ClientSession {
    void close() {
    }
}
