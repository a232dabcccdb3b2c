package br.ufsc.edugraf.telis.maquina;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Tratador;
import br.ufsc.edugraf.telis.maquina.executor.Executor;
import br.ufsc.edugraf.telis.maquina.executor.ExecutorMultitarefa;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

/**
 * Um ator: tem o nome do seu modelo, uma identidade única, o executor das suas tarefas e os
 * tratadores de estímulos que instalou, por alcance.
 */
public class Ator extends Observable implements ReceptorDeEstimulos {

	private static int ultimaIdentidade = 0;

	private String nome;
	private final Texto identidade;
	private Executor executor = null;
	private boolean vivo = true;
	private String alcance = Estimulo.APLIQUE;
	private final Hashtable<String, Vector<Tratador>> tratadores = new Hashtable<String, Vector<Tratador>>();

	public Ator() {
		this("");
	}

	public Ator(String nome) {
		this.nome = nome;
		synchronized (Ator.class) {
			identidade = new Texto(String.valueOf(++ultimaIdentidade));
		}
	}

	public String obterNome() {
		return nome;
	}

	public Texto obterIdentidade() {
		return identidade;
	}

	public Executor obterExecutor() {
		return executor;
	}

	public void setExecutor(Executor executor) {
		this.executor = executor;
	}

	/**
	 * A agenda com o nome, do modelo do ator ou dos seus moldes; null se não houver.
	 */
	public Lista obterAgenda(String nomeDaAgenda) {
		if (!(executor instanceof ExecutorMultitarefa))
			return null;
		Modelo modelo = ((ExecutorMultitarefa) executor).obterEscopo().contextoDeEdicao.obterModelo(nome);
		return modelo == null ? null : modelo.obterAgenda(nomeDaAgenda);
	}

	/**
	 * Os tratadores instalados com o alcance.
	 */
	public Enumeration obterTratadoresDeEstimulos(String alcance) {
		Vector<Tratador> doAlcance = tratadores.get(alcance);
		return doAlcance == null ? new Vector<Tratador>().elements() : new Vector<Tratador>(doAlcance).elements();
	}

	/**
	 * Cada tratador que trata o estímulo roda numa nova tarefa do ator.
	 */
	public void estimular(ReceptorDeEstimulos transmissor, Estimulo estimulo) {
		if (!vivo)
			return;
		Vector<Tratador> daquele = tratadores.get(estimulo.alcance);
		if (daquele == null)
			return;
		for (Tratador tratador : new Vector<Tratador>(daquele)) {
			if (tratador.tratasEsteEstimulo(estimulo))
				((ExecutorMultitarefa) executor).executarTratadorMT(tratador, estimulo);
		}
	}

	public void dizer(ReceptorDeEstimulos transmissor, Estimulo estimulo) {
		executor.obterContexto().dizer(this, estimulo);
	}

	/**
	 * Fixa o alcance do que o ator diz e ouve daqui em diante.
	 */
	public void fixarAlcance(String alcance) throws MetodoTelis {
		this.alcance = alcance;
	}

	/**
	 * Diz a lista como um estímulo com o alcance atual.
	 */
	public void dizer(Escopo escopo, Lista lista) throws MetodoTelis {
		dizer(this, new Estimulo(lista, alcance));
	}

	/**
	 * Instala um tratador: as instruções rodam para cada estímulo do alcance atual que combine com
	 * a máscara.
	 */
	public void seDito(Escopo escopo, Lista mascara, Lista instrucoes) throws MetodoTelis, ExcecaoEmTelis {
		Estimulo estimulo = new Estimulo(mascara, alcance);
		Vector<Tratador> doAlcance = tratadores.get(estimulo.alcance);
		if (doAlcance == null) {
			doAlcance = new Vector<Tratador>();
			tratadores.put(estimulo.alcance, doAlcance);
		}
		doAlcance.addElement(new Tratador(estimulo, instrucoes));
		if (estimulo.alcance.equals(Estimulo.REDE) || estimulo.alcance.equals(Estimulo.INTERNET))
			executor.obterContexto().ouvirEstimuloDeRede(estimulo);
	}

	public boolean estaVivo() {
		return vivo;
	}

	public void matar() throws ExcecaoEmTelis {
		vivo = false;
	}

	/**
	 * As tarefas em andamento terminam.
	 */
	public void terminar() throws ExcecaoEmTelis {
		if (executor instanceof ExecutorMultitarefa)
			((ExecutorMultitarefa) executor).terminar();
	}
}
