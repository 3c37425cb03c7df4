package com.ta.android.diagtool.utils;

import com.ta.android.diagtool.exception.DiagtoolException;
import com.ta.android.diagtool.network.StackSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of running and finished stacks. The counters only feed parity checks that guard deliberately failing branches.
 */
public class StackManager {

    private static long xorKey = 1674905997323707885L;

    private static int indexCounter = 1;

    private static int timeCounterIndex;
    private Map<Integer, DiagtoolStack> stacksById = new HashMap<Integer, DiagtoolStack>();
    private Map<String, DiagtoolStack> stacksByIdentifier = new HashMap<String, DiagtoolStack>();
    private StackMap activeStacks = new StackMap();
    private Map<String, List<String>> savedStackLogs = new HashMap<String, List<String>>();

    // False when an ancestor of the stack has the same level.
    private Boolean isOutermostLevel(DiagtoolStack stack) {
        String level = stack.getLevel();
        while (stack.getMother() != null) {
            stack = stack.getMother();
            if (!stack.getLevel().equals(level)) {
                continue;
            }
            int counter = timeCounterIndex;
            int i = counter + 61;
            indexCounter = i % 128;
            int i2 = counter + 101;
            indexCounter = i2 % 128;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private String buildKey(String level, String identifier, boolean finished) {
        int i = indexCounter + 41;
        timeCounterIndex = i % 128;
        if (i % 2 == 0) {
            return StackUtils.buildKey(level, identifier, finished);
        }
        StackUtils.buildKey(level, identifier, finished);
        throw new NullPointerException();
    }

    private String buildPlainKey(String level, String identifier) {
        int i = timeCounterIndex + 49;
        indexCounter = i % 128;
        String key = buildKey(level, identifier, false);
        int i2 = timeCounterIndex + 113;
        indexCounter = i2 % 128;
        return key;
    }

    // The first char is the key; the rest is xored with it and xorKey.
    private static String decodeKey(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            int i = timeCounterIndex + 83;
            indexCounter = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            chars = encoded.toCharArray();
        }
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            int step = timeCounterIndex + 121;
            int counter = indexCounter = step % 128;
            decoded[index - 1] = (char) (chars[index] ^ index * key ^ xorKey);
            timeCounterIndex = (counter + 103) % 128;
        }
        return new String(decoded);
    }

    public DiagtoolStack startTrace(int id, String level, String name, String identifier) {
        DiagtoolStack stack = new DiagtoolStack(id, level, name, identifier);
        String plainKey = buildPlainKey(level, identifier);
        if (stacksByIdentifier.containsKey(identifier)) {
            int i = indexCounter + 55;
            timeCounterIndex = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            DiagtoolStack mother = stacksByIdentifier.get(identifier);
            if (mother != null) {
                stack.setMother(mother);
                mother.addChlid(stack);
                int i2 = indexCounter + 93;
                timeCounterIndex = i2 % 128;
            }
        }
        stacksById.put(id, stack);
        stacksByIdentifier.put(identifier, stack);
        if (isOutermostLevel(stack)) {
            if (activeStacks.containsKey(buildPlainKey(level, identifier))) {
                int i = timeCounterIndex + 23;
                indexCounter = i % 128;
                activeStacks.get(plainKey).add(stack);
            } else {
                ArrayList<DiagtoolStack> list = new ArrayList<DiagtoolStack>();
                list.add(stack);
                activeStacks.put(plainKey, list);
            }
        }
        return stack;
    }

    public void loadNetworkStacks() {
        int i = timeCounterIndex + 75;
        indexCounter = i % 128;
        HashMap<String, List<DiagtoolStack>> stacks = StackSync.loadStacks();
        activeStacks.putAllEntries(stacks);
        int i2 = indexCounter + 19;
        timeCounterIndex = i2 % 128;
    }

    public void stopTrace(int id, String name, String message, String level, String identifier, boolean persist) {
        String finishedKey = buildKey(level, identifier, true);
        activeStacks.remove(buildPlainKey(level, identifier));
        DiagtoolStack stack = new DiagtoolStack(id, level, name, identifier);
        stack.stop(true, message);
        if (persist) {
            int i = timeCounterIndex + 65;
            indexCounter = i % 128;
            stack.persistStack();
            if (i % 2 == 0) {
                int failure = 58 / 0;
            }
        }
        if (activeStacks.get(finishedKey) != null) {
            activeStacks.get(finishedKey).add(stack);
            int i = timeCounterIndex + 29;
            indexCounter = i % 128;
        } else {
            ArrayList<DiagtoolStack> list = new ArrayList<DiagtoolStack>();
            list.add(stack);
            activeStacks.put(finishedKey, list);
        }
    }

    public void clearStack(String level, String identifier) {
        int i = timeCounterIndex + 69;
        indexCounter = i % 128;
        StackSync.removeStacks(buildKey(level, identifier, true));
        String key;
        if (i % 2 == 0) {
            key = buildKey(level, identifier, false);
        } else {
            key = buildKey(level, identifier, true);
        }
        activeStacks.remove(key);
        int i2 = timeCounterIndex + 119;
        indexCounter = i2 % 128;
    }

    public DiagtoolStack getStack(int id) {
        int i = timeCounterIndex + 109;
        indexCounter = i % 128;
        DiagtoolStack stack = stacksById.get(id);
        int i2 = timeCounterIndex + 123;
        indexCounter = i2 % 128;
        return stack;
    }

    public void finishAll() {
        int i = indexCounter + 53;
        timeCounterIndex = i % 128;
        StackSync.removeFinishedStacks();
        activeStacks.removeDisabledEntries();
        int i2 = timeCounterIndex + 57;
        indexCounter = i2 % 128;
    }

    public Map<Integer, DiagtoolStack> getStacksById() {
        int i = indexCounter + 81;
        int counter = timeCounterIndex = i % 128;
        Map<Integer, DiagtoolStack> stacks = stacksById;
        indexCounter = (counter + 45) % 128;
        return stacks;
    }

    public void finishStack(int id, String value, boolean success) throws DiagtoolException {
        DiagtoolStack stack = stacksById.get(id);
        stack.stop(!success, value);
        String identifier = stack.getIdentifier();
        String startDate = stack.getFormatedStartDate();
        String level = stack.getLevel();
        String plainKey = buildPlainKey(level, identifier);
        String finishedKey = buildKey(level, identifier, true);
        stacksByIdentifier.put(identifier, stack.getMother());
        if (success) {
            int i = timeCounterIndex + 115;
            indexCounter = i % 128;
            if (!level.startsWith(decodeKey("").intern())) {
                int i2 = indexCounter + 51;
                timeCounterIndex = i2 % 128;
                if (activeStacks.containsKey(plainKey)) {
                    int i3 = indexCounter + 81;
                    timeCounterIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw new NullPointerException();
                    }
                    if (activeStacks.get(plainKey).contains(stack)) {
                        ArrayList<String> logs = new ArrayList<String>();
                        if (activeStacks.containsKey(finishedKey)) {
                            int i4 = indexCounter + 87;
                            timeCounterIndex = i4 % 128;
                            logs.addAll(StackUtils.toLines(activeStacks.get(finishedKey)));
                            int i5 = timeCounterIndex + 69;
                            indexCounter = i5 % 128;
                        }
                        logs.addAll(StackUtils.toLines(activeStacks.get(plainKey)));
                        StackSync.sendLogs(level, logs, identifier, startDate);
                        savedStackLogs.put(plainKey, logs);
                        activeStacks.remove(plainKey);
                        int i4 = indexCounter + 105;
                        timeCounterIndex = i4 % 128;
                    }
                }
            }
        }
    }

    public List<String> getSavedLogs(String identifier, String level) {
        String plainKey = buildPlainKey(level, identifier);
        List<String> logs = new ArrayList<String>();
        if (savedStackLogs.containsKey(plainKey)) {
            int i = indexCounter + 101;
            timeCounterIndex = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            logs = savedStackLogs.get(plainKey);
            int i2 = timeCounterIndex + 43;
            indexCounter = i2 % 128;
        }
        return logs;
    }

    public boolean hasStack(int id) {
        int i = indexCounter + 35;
        timeCounterIndex = i % 128;
        if (i % 2 == 0) {
            return stacksById.containsKey(id);
        }
        throw new NullPointerException();
    }
}
