package com.ta.android.diagtool;

import android.content.Context;

import com.ta.android.diagtool.exception.DiagtoolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's diagnostic tool: keeps the traces of the monitored SDK calls (stacks started, then
 * ended as success or failure with their message), the aggregated values and the information
 * maps sent at the end of each call. Created once by getInstance(Context); getInstance() fails
 * until then.
 */
public final class Diagtool {

    private static Diagtool instance;

    private final Context context;

    private int nextId = 1;

    /** Running and finished stacks by id. */
    private final Map<Integer, Stack> stacks = new LinkedHashMap<>();

    /** Aggregated values: name -> list of "operation unit value". */
    private final Map<String, List<String>> aggregates = new LinkedHashMap<>();

    /** Information sent by tag (and profile identifier when given). */
    private final Map<String, List<Map<String, String>>> infos = new LinkedHashMap<>();

    private Diagtool(Context context) {
        this.context = context;
    }

    public static synchronized Diagtool getInstance(Context context) throws DiagtoolException {
        if (context == null) {
            throw new DiagtoolException("Diagtool needs a context");
        }
        if (instance == null) {
            instance = new Diagtool(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized Diagtool getInstance() throws DiagtoolException {
        if (instance == null) {
            throw new DiagtoolException("Diagtool is not initialized");
        }
        return instance;
    }

    /** Starts a trace for the method at this level; returns its id. */
    public synchronized int startStack(String level, String methodName) throws DiagtoolException {
        int id = nextId++;
        stacks.put(id, new Stack(level, methodName));
        return id;
    }

    public synchronized void successStack(int id, String message) throws DiagtoolException {
        stop(id, true, message);
    }

    public synchronized void failStack(int id, String message) throws DiagtoolException {
        stop(id, false, message);
    }

    private void stop(int id, boolean success, String message) throws DiagtoolException {
        Stack stack = stacks.get(id);
        if (stack == null) {
            throw new DiagtoolException("Unknown stack " + id);
        }
        stack.finished = true;
        stack.success = success;
        stack.message = message;
        stack.end = System.currentTimeMillis();
    }

    public synchronized void aggregate(String name, String operation, String unitOfMeasure, String value,
            boolean persist) throws DiagtoolException {
        if (name == null) {
            throw new DiagtoolException("Aggregate without name");
        }
        List<String> values = aggregates.get(name);
        if (values == null) {
            values = new ArrayList<>();
            aggregates.put(name, values);
        }
        values.add(operation + " " + unitOfMeasure + (value != null ? " " + value : ""));
    }

    public synchronized void setInfo(String tag, HashMap<String, String> info) throws DiagtoolException {
        setInfo(tag, null, info);
    }

    public synchronized void setInfo(String tag, String identifier, HashMap<String, String> info)
            throws DiagtoolException {
        if (tag == null) {
            throw new DiagtoolException("Information without tag");
        }
        String key = identifier != null ? tag + "/" + identifier : tag;
        List<Map<String, String>> list = infos.get(key);
        if (list == null) {
            list = new ArrayList<>();
            infos.put(key, list);
        }
        list.add(new HashMap<>(info));
    }

    private static final class Stack {
        final String level;
        final String name;
        final long start = System.currentTimeMillis();
        long end;
        boolean finished;
        boolean success;
        String message;

        Stack(String level, String name) {
            this.level = level;
            this.name = name;
        }
    }
}
