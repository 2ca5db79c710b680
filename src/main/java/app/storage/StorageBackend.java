/*
 * Contract for a record store reached through nested handles. A StoreOpener opens a
 * TransactionHandle, or an IndexedTransaction that can also open cursors by int index. Handles
 * open RecordCursors, and cursors and writers open each other for nested paths. The outer methods
 * pair an opener or handle with a byte array, and also expose a session and blob access.
 */
package app.storage;

public interface StorageBackend {
    interface RecordWriter {
        void writeEntry(Xq.f_2 value);
        void linkRecords(Rq.b_2 key, Rq.f_2 path);
        void moveRecord(Object value);
        RecordCursor openRecordCursor(Rq.b_2 key);
        void flush();
    }

    interface RecordCursor {
        void updateRecord(Rq.f_2 path, Object value);
        RecordWriter openChildCursor(Rq.f_2 path);
        void close();
        void moveRecord(Rq.f_2 lrs, Rq.b_2 oid, Rq.f_2 node);
        void writeRecord(Rq.f_2 path, Xq.f_2 lrs);
        RecordCursor seekCursor(Rq.f_2 ancestors, Rq.b_2 oid);
    }

    interface TransactionHandle {
        void commit();
        RecordCursor openWriter(Rq.b_2 oid, sq.a0_2 name);
    }

    interface IndexedTransaction extends TransactionHandle {
        RecordCursor openIndexed(int index, Rq.b_2 oid, sq.a0_2 name);
    }

    interface StoreOpener {
        TransactionHandle openTable(Rq.f_2 rs, String name, Object c);
        IndexedTransaction openStore(Rq.f_2 rs, String name);
    }

    void getName(StoreOpener factory, byte[] bs);
    void getSchema(TransactionHandle rs, byte[] bs);
    Rq.b_2 getSession();
    String writeBlob();
    Lq.a_2 readBlob();
}
