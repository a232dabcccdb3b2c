/*
 * JUnit 3 tests that check descansar sleeps within 50 ms of the requested time and that
 * gerarAleatório stays inside its inclusive bounds. JUnit 3 runs these methods because their names
 * start with "test".
 */
package elvivel.jadix.primitivas;

import junit.framework.TestCase;

public class TestePrimitivas extends TestCase {

	public void testarQueDescansarUmSegundoParaAExecuçãoPorAproximadamenteUmSegundo() {
		long tempoInicial = System.currentTimeMillis();
		Primitiva.descansar(1);
		long tempoFinal = System.currentTimeMillis();
		// Elapsed wall-clock time must fall strictly between 950 and 1050 ms, so a busy machine
		// can push it past the upper limit.
		assertTrue("deveria descansar pelo menos 950ms", 950 < tempoFinal - tempoInicial);
		assertTrue("deveria descansar no máximo 1050ms", 1050 > tempoFinal - tempoInicial);
	}
	
	public void testarQueDescansarUmSegundoEMeioParaAExecuçãoPorAproximadamenteUmSegundoEMeio() {
		long tempoInicial = System.currentTimeMillis();
		Primitiva.descansar(1.5);
		long tempoFinal = System.currentTimeMillis();
		assertTrue("deveria descansar pelo menos 1450ms", 1450 < tempoFinal - tempoInicial);
		assertTrue("deveria descansar no máximo 1550ms", 1550 > tempoFinal - tempoInicial);
	}
	
	public void testarQueGerarAleatórioDezVezesNãoGeraNúmerosForaDoIntervalo() {
		int extremoInferior = 5;
		int extremoSuperior = 30;
		// Ten random draws from 5 to 30, each of which must lie within both inclusive bounds. A
		// pass only shows that these particular draws stayed in range.
		for (int i = 0; i < 10; i++) {
			int númeroGerado = Primitiva.gerarAleatório(extremoInferior, extremoSuperior);
			assertTrue("Número gerado aleatóriamente não é menor ou igual ao extremo inferior", extremoInferior <= númeroGerado);
			assertTrue("Número gerado aleatóriamente não é maior ou igual ao extremo superior", extremoSuperior >= númeroGerado);	
		}
	}	
}
