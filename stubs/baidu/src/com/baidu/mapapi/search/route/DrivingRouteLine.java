// Stand-in for the Baidu map SDK (com.baidu.mapapi): one driving route, as a list of steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteLine {
    public static class DrivingStep {
        private final int distance;

        DrivingStep(int distance) {
            this.distance = distance;
        }

        /** Length of the step in metres. */
        public int getDistance() {
            return distance;
        }
    }

    private final List<DrivingStep> steps;

    DrivingRouteLine(List<DrivingStep> steps) {
        this.steps = steps;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}
