/*
 * Supplies SQL text and binds that statement's arguments onto an f1.d_2 statement.
 */
package app.tasks;

public interface SqlStatement {
    String getSql();
    void bindArgs(f1.d_2 statement);
}
