package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.excecoes.ExcecaoJadixComponenteInexistente;
import elvivel.jadix.excecoes.ExcecaoJadixComponenteJaExistente;
import elvivel.jadix.excecoes.ExcecaoJadixMetodoInexistenteEmComponente;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.pichador.desenho.Cor;

/**
 * Procurador do comando JavaScript real de um componente. Cria o comando real só no primeiro uso,
 * verifica a existência do componente antes de cada comando e dá às exceções o nome do componente
 * e o do método Java que mandou o comando.
 */
public class ComandoJavascriptProxy implements ComandoJavascriptStrategy {

	/**
	 * Nome do componente no DIX.
	 */
	private final String nomeDoComponente;

	/**
	 * O comando real; nulo até o primeiro uso.
	 */
	private ComandoJavascriptStrategy comandoJavascriptReal;

	/**
	 * Cria o procurador do componente de nome dado, sem criar ainda o comando real.
	 * @param nomeDoComponente o nome do componente no DIX
	 */
	public ComandoJavascriptProxy(String nomeDoComponente) {
		this.nomeDoComponente = nomeDoComponente;
	}

	/**
	 * Cria o comando que de fato manda o JavaScript à página.
	 * @return o comando real
	 */
	protected ComandoJavascriptStrategy criarComandoJavascriptReal() {
		return new ComandoJavascriptReal(nomeDoComponente);
	}

	private ComandoJavascriptStrategy obterComandoJavascriptReal() {
		if (comandoJavascriptReal == null) {
			comandoJavascriptReal = criarComandoJavascriptReal();
		}
		return comandoJavascriptReal;
	}

	public String executar(final String comando) {
		return repassar(new Repasse() {
			public String executar(ComandoJavascriptStrategy real) {
				return real.executar(comando);
			}
		});
	}

	public String executar(final String comando, final int parametro) {
		return repassar(new Repasse() {
			public String executar(ComandoJavascriptStrategy real) {
				return real.executar(comando, parametro);
			}
		});
	}

	public String executar(final String comando, final int primeiroParametro, final int segundoParametro) {
		return repassar(new Repasse() {
			public String executar(ComandoJavascriptStrategy real) {
				return real.executar(comando, primeiroParametro, segundoParametro);
			}
		});
	}

	public String executar(final String comando, final String parametro) {
		return repassar(new Repasse() {
			public String executar(ComandoJavascriptStrategy real) {
				return real.executar(comando, parametro);
			}
		});
	}

	public String executar(final String comando, final Cor cor) {
		return repassar(new Repasse() {
			public String executar(ComandoJavascriptStrategy real) {
				return real.executar(comando, cor);
			}
		});
	}

	/**
	 * Um comando a repassar ao comando real.
	 */
	private interface Repasse {
		String executar(ComandoJavascriptStrategy real);
	}

	/**
	 * Repassa um comando ao comando real, caso o componente exista.
	 * @throws ExcecaoJadixComponenteInexistente caso o componente não exista
	 * @throws ExcecaoJadixMetodoInexistenteEmComponente com o nome do método Java que chamou executar
	 */
	private String repassar(Repasse comando) {
		ComandoJavascriptStrategy real = obterComandoJavascriptReal();
		if (!real.verificarExistenciaDoComponente()) {
			throw new ExcecaoJadixComponenteInexistente(nomeDoComponente);
		}
		try {
			return comando.executar(real);
		} catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			throw new ExcecaoJadixMetodoInexistenteEmComponente(nomeDoComponente, obterNomeDoMetodoChamador());
		}
	}

	/**
	 * O nome do método que chamou este procurador: o primeiro da pilha fora desta classe.
	 */
	private String obterNomeDoMetodoChamador() {
		for (StackTraceElement quadro : new Throwable().getStackTrace()) {
			if (!quadro.getClassName().equals(ComandoJavascriptProxy.class.getName())) {
				return quadro.getMethodName();
			}
		}
		return null;
	}

	public boolean verificarExistenciaDoComponente() {
		return obterComandoJavascriptReal().verificarExistenciaDoComponente();
	}

	/**
	 * Cria o componente, caso ainda não exista.
	 * @throws ExcecaoJadixComponenteJaExistente caso o componente já exista
	 */
	public void criarComponente(TiposDeComponentesDix tipo, String nome) {
		if (verificarExistenciaDoComponente()) {
			throw new ExcecaoJadixComponenteJaExistente(nome);
		}
		obterComandoJavascriptReal().criarComponente(tipo, nome);
	}
}
