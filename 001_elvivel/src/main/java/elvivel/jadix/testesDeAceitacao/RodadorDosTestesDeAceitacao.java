/*
 * Runs the TesteDeAceitacao JUnit 3 suite inside the applet and writes each error, each failure
 * and a pass summary to a scrollable text area. iniciar builds the text area first, then stores
 * this instance in the static field aplique, and only then runs the suite with itself as the
 * listener. The logging callbacks addError and addFailure depend on quadro already existing when
 * they are called.
 */
package elvivel.jadix.testesDeAceitacao;

import elvivel.jadix.ApliqueSemPichador;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestListener;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public class RodadorDosTestesDeAceitacao extends ApliqueSemPichador implements
		TestListener {

	private static final long serialVersionUID = -7667541970409315612L;

	/**
	 * Log area created in iniciar; the logging helpers rely on it being set before any test
	 * reports.
	 */
	private JTextArea quadro;

	private void adicionarAoLog(String nomeDoTeste, String resultado) {
		quadro.append(nomeDoTeste + ": " + resultado + "\n");
	}

	private void adicionarAoLog(String texto) {
		quadro.append(texto + "\n");
	}

	/**
	 * Stays null until iniciar runs, and then holds the running instance.
	 */
	public static RodadorDosTestesDeAceitacao aplique;

	@Override
	public void iniciar() {
		quadro = new JTextArea();
		obterApplet().add(new JScrollPane(quadro));
		this.obterApplet().validate();

		// Assigned before the suite runs, so any code that reads it during the run sees this
		// instance.
		aplique = this;

		TestSuite suite = new TestSuite("Teste de aceitacao");
		suite.addTestSuite(TesteDeAceitacao.class);
		TestResult resultados = new TestResult();
		resultados.addListener(this);
		suite.run(resultados);
		// Tests that passed are the tests run minus errors and failures. For example, 10 run with
		// 1 error and 2 failures gives 7, and the cast to double before dividing makes the log
		// show 70.0%.
		int testesPassaram = resultados.runCount() - resultados.errorCount()
				- resultados.failureCount();
		adicionarAoLog("Passaram " + testesPassaram + " testes de "
				+ resultados.runCount() + " ("
				+ (double)testesPassaram / resultados.runCount() * 100 + "%)");
		this.obterApplet().repaint();
	}

	public void addError(Test teste, Throwable erro) {
		adicionarAoLog(teste.toString(), "Erro - " + erro.getClass().getName());
		// Besides the short log line, the full stack trace goes to standard error.
		erro.printStackTrace();
	}

	public void addFailure(Test teste, AssertionFailedError erro) {
		adicionarAoLog(teste.toString(), "Falha");
	}

	public void endTest(Test teste) {
	}

	public void startTest(Test teste) {
	}
	
}
