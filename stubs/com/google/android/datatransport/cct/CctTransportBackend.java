// Stand-in for the transport's logging backend, which sends batches of events to the logging
// server. No server is here: the backend answers as it would, taking every event that carries a
// payload and refusing one with an empty payload as invalid.
package com.google.android.datatransport.cct;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventRecord;
import unnamed.TransportBackend;

public class CctTransportBackend implements TransportBackend {
    @Override
    public List<EventRecord> send(List<EventRecord> batch) {
        List<EventRecord> refused = new ArrayList<>();
        for (EventRecord record : batch) {
            if (record.snapshot.payload.length == 0) {
                refused.add(record);
            }
        }
        return refused;
    }
}
