/* MakeTests' native benchmarks: three plain RAM operations over 16 MiB, each timed in seconds. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define SIZE (16 * 1024 * 1024)

static uint64_t *source;
static uint64_t *target;
static volatile uint64_t sink;

JNIEXPORT void JNICALL Java_c_h_a_d_o_rambench_MakeTests_init(JNIEnv *env, jobject self) {
	source = malloc(SIZE);
	target = malloc(SIZE);
	memset(source, 1, SIZE);
	memset(target, 0, SIZE);
}

/* Test 0 copies, 1 writes and 2 reads the buffer; results[0] gets the seconds it took. */
JNIEXPORT void JNICALL Java_c_h_a_d_o_rambench_MakeTests_bench(JNIEnv *env, jobject self, jint testType,
		jdoubleArray results) {
	struct timespec start, end;
	uint64_t sum = 0;
	size_t i;

	clock_gettime(CLOCK_MONOTONIC, &start);
	if (testType == 0) {
		memcpy(target, source, SIZE);
	} else if (testType == 1) {
		memset(target, 0xA5, SIZE);
	} else {
		for (i = 0; i < SIZE / sizeof(uint64_t); i++)
			sum += source[i];
		sink = sum;
	}
	clock_gettime(CLOCK_MONOTONIC, &end);

	jdouble seconds = (end.tv_sec - start.tv_sec) + (end.tv_nsec - start.tv_nsec) / 1e9;
	(*env)->SetDoubleArrayRegion(env, results, 0, 1, &seconds);
}

JNIEXPORT void JNICALL Java_c_h_a_d_o_rambench_MakeTests_deinit(JNIEnv *env, jobject self) {
	free(source);
	free(target);
	source = target = NULL;
}
