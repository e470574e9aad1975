// Stand-in for the sqflite Flutter plugin's operation result (a plugin, not served as a jar): the
// answer of one database operation.
package com.tekartik.sqflite.operation;

public interface c {
    void a(Object result);

    void d(Object data, String message);
}
