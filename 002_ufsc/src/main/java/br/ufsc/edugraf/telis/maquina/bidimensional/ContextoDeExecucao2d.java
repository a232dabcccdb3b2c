/*
 * Runs a two-dimensional world of actors. The constructor builds a Mundo2d of the given size, and
 * criarCursor turns a model from the editing context into a CursorAWT, gives it an
 * ExecutorMultitarefa2d, registers it in the actor list and starts the model's Giria.
 * verificarColisoes takes one cursor and compares its icon area with every other cursor's. It
 * records each touching pair in colisoes, so that a "colidiu com" or "parou de colidir com"
 * stimulus is sent only when a pair starts or stops touching. destruir releases the world and the
 * collision table.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.ContextoDeExecucao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.Modelo;
import br.ufsc.edugraf.telis.maquina.Pilha;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.executor.Executor;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Ponto;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

import java.awt.Rectangle;
import java.util.Hashtable;

abstract public class ContextoDeExecucao2d
	extends ContextoDeExecucao {

	/**
	 * mundo 2d associado a este contexto de execução.
	 */
	protected Mundo2d mundo = null;

	/**
	 * Makes iniciarTarefa initialize the world only once; destruir sets it back to false.
	 */
	protected boolean inicializado = false;

	/**
	 * Contexto de edição no qual está embutido este contexto de interposição.
	 */
	protected ContextoDeEdicao contextoDeEdicao;

	/**
	 * Guarda a combinação de todos os cursores que estão se tocando.
	 */
	private Hashtable colisoes = new Hashtable();

	/**
	 * State words placed in each collision stimulus to tell a new contact from an ended one.
	 */
	private static final Texto colidiuCom = new Texto("colidiu com");

	private static final Texto parouDeColidirCom =
		new Texto("parou de colidir com");

	/**
	 * Cria um contexto de execução com base em um mundo de tamanho
	 * width X height.
	 * @param width largura em pixels.
	 * @param height altura em pixels.
	 * @param editionContext
	 */
	public ContextoDeExecucao2d(
		int width,
		int height,
		ContextoDeEdicao editionContext) {
		contextoDeEdicao = editionContext;
		mundo = new Mundo2d(width, height, this);
	}

	/**
	 * Cria uma identidade e ativa um gestor em uma determinada posição do mundo.
	 * @param x posição x do gestor no mundo.
	 * @param y posição y do gestor no mundo.
	 * @param mdt modelo do gestor.
	 * @return referência para o gestor criado.
	 */
	public CursorAWT criarCursor(double x, double y, Modelo mdt)
		throws ExcecaoEmTelis {
		return criarCursor(x, y, mdt, new Pilha());
	}

	public CursorAWT criarCursor(double x, double y, String nomeDoModelo)
		throws ExcecaoEmTelis {
		return criarCursor(x, y, nomeDoModelo, new Pilha());
	}

	public CursorAWT criarCursor(
		double x,
		double y,
		String nomeDoModelo,
		Pilha campos)
		throws ExcecaoEmTelis {
		// Looks the model up by name in the editing context, then follows the common creation
		// path.
		Modelo mdt = contextoDeEdicao.obterModelo(nomeDoModelo);
		return criarCursor(x, y, mdt, campos);
	}

	private CursorAWT criarCursor(
		double x,
		double y,
		Modelo mdt,
		Pilha campos)
		throws ExcecaoEmTelis {
		// A adaptação transforma o modelo em Gíria...

		Giria gir = mdt.adaptarParaGiria(contextoDeEdicao);

		// The model is adapted before these checks; a mold, or a model with an empty name, raises
		// ExcecaoEmTelis and no cursor is made.
		if (mdt.éMolde())
			throw new ExcecaoEmTelis(
				"Não é possível instanciar um ator a partir de um molde.");

		String s = mdt.obterNome();
		if (s.equals(""))
			throw new ExcecaoEmTelis("Nome do ator não pode ser vazio.");

		CursorAWT cwt = new CursorAWT(this, mundo, s);

		// The scope receives the new cursor and the initial fields, and criarExecutor links the
		// executor back into that scope.
		cwt.setExecutor(criarExecutor(new Escopo( cwt, campos, null, contextoDeEdicao, this)) );

		cwt.x = x;
		cwt.y = y;
		// The cursor is positioned and registered before its Giria starts, so code run at creation
		// already finds it in the actor list.
		incluirAtorNaListaDeAtores(cwt);
		if (gir != null)
			((ExecutorMultitarefa2d)cwt.obterExecutor()).executarPalavraMT(gir);
		return cwt;
	}

	protected void incluirAtorNaListaDeAtores(CursorAWT cwt){
      // Actors are keyed by the text of their identity, and observers of the list are notified
      // after each addition.
      obterAtores().adicionarElemento(cwt.obterIdentidade().obterTexto(),cwt);
      obterAtores().notifyObservers();
	}

	protected Executor criarExecutor(Escopo escopo){
	  ExecutorMultitarefa2d e = new ExecutorMultitarefa2d(escopo, this);
	  escopo.executor = e;
	  return e;
	}


  /**
   * After this call the world and the collision table are null, so the context must not be used
   * for drawing or collisions again.
   */
  public void destruir(){
   super.destruir();
   mundo.destruir();
   mundo =null;
   inicializado = false;
   contextoDeEdicao = null;
   colisoes.clear();
   colisoes = null;
  }

  private void dizerEstimuloDeInterseccao(Texto estado, CursorAWT cwt, CursorAWT cwtItersected)
  	throws ExcecaoEmTelis {
   // Identificações de cada ator
   ListaManipulavel data = new ListaManipulavel();
		// The stimulus data holds, in order, this cursor's name and identity, the state word, the
		// other cursor's name and identity, and then both positions rounded to two decimals
		// (12.345 gives 12.35).
		data.adicionar(cwt.obterNome())
	  	.adicionar (cwt.obterIdentidade())
	  	.adicionar (estado)
	  	.adicionar (cwtItersected.obterNome())
		.adicionar (cwtItersected.obterIdentidade())
	  	.adicionar (new Ponto(Math.round(cwt.x*100.0)/100.0,
	  	Math.round(cwt.y*100.0)/100.0))
	  	.adicionar (new Ponto(Math.round(cwtItersected.x*100.0)/100.0,
	  	Math.round(cwtItersected.y*100.0)/100.0));
	dizer(this, new Estimulo(data, "aplique"));
  }

  private void dizerEstimulosDeInterseccao(Texto estado, CursorAWT cwt, CursorAWT cwtItersected)
  	throws ExcecaoEmTelis {
   // Each tangible side gets its own stimulus with itself listed first; an intangible cursor
   // receives none.
   if (cwt.estáTangível())
      dizerEstimuloDeInterseccao(estado, cwt, cwtItersected);
   if (cwtItersected.estáTangível())
      dizerEstimuloDeInterseccao(estado, cwtItersected, cwt);
  }

  private String gerarChaveUnica(CursorAWT c1, CursorAWT c2){
   // The greater identity string goes first, so both argument orders give the same key: identities
   // "b" and "a" give "b:a" either way.
   if (c1.obterIdentidade().toString().compareTo(c2.obterIdentidade().toString()) > 0)
     return (c1.obterIdentidade().toString()+":"+c2.obterIdentidade().toString());
   else
     return (c2.obterIdentidade().toString()+":"+c1.obterIdentidade().toString());
  }

  public void iniciarTarefa(){
   	if (!inicializado){
    	mundo.inicializarMundo();
      	inicializado = true;
	  }
  }

  public void matarCursor(Cursor2d cursor) throws ExcecaoEmTelis {
    // The cursor is removed from the list only if it is registered under its identity; matar and
    // terminar run in either case.
    if (obterAtores().obterElemento(cursor.obterIdentidade().obterTexto()) != null)
      obterAtores().removerElemento(cursor);
    cursor.matar();
    cursor.terminar();
  }

  public int numCursores(){
    return obterAtores().tamanho();
  }

  public CursorAWT obterCursor(int i){
    // Returns null when there are no actors; otherwise the index is passed to the list unchanged.
    if (obterAtores().tamanho()>0)
      return (CursorAWT) obterAtores().obterElemento(i);
    else
    	// Não há cursores na lista!
    return null;
  }
  public Mundo2d obterMundo(){
  	return mundo;
  }

  public void reiniciar() throws ExcecaoEmTelis{
    // Visits actors from last to first, and each one calls terminar through Cursor2d.reiniciar.
    for(int i = obterAtores().tamanho()-1; i>=0; --i)
      ((Cursor2d) obterAtores().obterElemento(i)).reiniciar();
  }

  private void resetarQueIntersectam(CursorAWT c1, CursorAWT c2) {
    colisoes.remove(gerarChaveUnica(c1, c2));
  }


  private void setarQueIntersectam(CursorAWT c1, CursorAWT c2){
    // Only the presence of the key matters; the stored value is never read.
    colisoes.put(gerarChaveUnica(c1, c2), "colidem");
  }

  public void verificarColisoes(CursorAWT cwt) throws ExcecaoEmTelis {
   Rectangle rect = cwt.obterIconeReal().obterArea();
   // An invisible cursor, or one without an icon area, takes part in no check, so it neither
   // starts nor ends a collision.
   if (!cwt.isvisivel || rect == null)
     return;
   for (int n = 0; n < numCursores(); ++n){
     CursorAWT cwt1 = obterCursor(n);
     // Skips invisible cursors, pairs in which both cursors are intangible, cursors without an
     // area, and the cursor itself.
     if (!cwt1.isvisivel ||
         (!cwt1.estáTangível() &&
        	 !cwt.estáTangível()) )
        	 continue;
     if (cwt1.obterIconeReal().obterArea() == null ||
           cwt1.equals(cwt))
       continue;
     // Stimuli fire only on a change: a touching pair already in colisoes sends nothing again, and
     // a pair that separates is removed before parouDeColidirCom is sent.
     if (rect.intersects( cwt1.obterIconeReal().obterArea())){
       if (!verificarSeIntersectam(cwt,cwt1)){
         setarQueIntersectam(cwt, cwt1);
         dizerEstimulosDeInterseccao(colidiuCom, cwt, cwt1);
       };
   	 }else{
       if (verificarSeIntersectam(cwt, cwt1)){
                   resetarQueIntersectam(cwt, cwt1);
           dizerEstimulosDeInterseccao(parouDeColidirCom, cwt, cwt1);
       }
     }
   }
  }

  private boolean verificarSeIntersectam(CursorAWT c1, CursorAWT c2) {
    return (colisoes.get(gerarChaveUnica(c1, c2)) != null) ;
  }

}
